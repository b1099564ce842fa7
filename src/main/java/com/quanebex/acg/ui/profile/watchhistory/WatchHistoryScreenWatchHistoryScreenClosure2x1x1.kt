/*
 * Bound function reference to one WatchHistoryViewModel's loadMore, usable as a no-argument
 * callback.
 */
package com.quanebex.acg.ui.profile.watchhistory

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WatchHistoryScreenWatchHistoryScreenClosure2x1x1(viewModel: WatchHistoryViewModel) :
    FunctionReferenceImpl(0, viewModel, WatchHistoryViewModel::class.java, "loadMore", "loadMore()V", 0),
    () -> Any? {
    /**
     * Casts the stored receiver back to the view model and calls loadMore.
     */
    override fun invoke() {
        (this.receiver as WatchHistoryViewModel).loadMore()
    }
}
