/*
 * Bound function reference to one WatchHistoryViewModel's goToPage, usable as a callback taking an
 * Int.
 */
package com.quanebex.acg.ui.profile.watchhistory

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WatchHistoryScreenWatchHistoryScreenClosure2x2x1(viewModel: WatchHistoryViewModel) :
    FunctionReferenceImpl(1, viewModel, WatchHistoryViewModel::class.java, "goToPage", "goToPage(I)V", 0),
    (Int) -> Any? {
    /**
     * Passes the page number unchanged to goToPage on the bound receiver.
     */
    override fun invoke(page: Int) {
        (this.receiver as WatchHistoryViewModel).goToPage(page)
    }
}
