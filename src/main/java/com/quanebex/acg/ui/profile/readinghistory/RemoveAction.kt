/*
 * Binds one history entry to the view model, so calling it with no arguments removes that entry.
 */
package com.quanebex.acg.ui.profile.readinghistory

import com.quanebex.acg.data.model.ReadingHistory

internal class RemoveAction(
    private val viewModel: ReadingHistoryViewModel,
    private val history: ReadingHistory,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.remove(history)
    }
}
