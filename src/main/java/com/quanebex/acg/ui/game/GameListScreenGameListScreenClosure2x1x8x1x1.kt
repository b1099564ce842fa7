/*
 * Forwards a GameFilter it is given to GameListViewModel.applyFilter, returning nothing.
 */
package com.quanebex.acg.ui.game

internal class GameListScreenGameListScreenClosure2x1x8x1x1(
    private val receiver: GameListViewModel,
) : Function1<GameFilter, Unit> {
    override fun invoke(p0: GameFilter) {
        receiver.applyFilter(p0)
    }
}
