/*
 * A callable object that forwards a no-argument call to the view model's load.
 */
package com.quanebex.acg.ui.game

private class GameListScreenLoadRef(
    @JvmField val viewModel: GameListViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.load()
}
