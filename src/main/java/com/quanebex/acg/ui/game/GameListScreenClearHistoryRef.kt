/*
 * A callable object that forwards a no-argument call to the view model's clearHistory.
 */
package com.quanebex.acg.ui.game

private class GameListScreenClearHistoryRef(
    @JvmField val viewModel: GameListViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.clearHistory()
}
