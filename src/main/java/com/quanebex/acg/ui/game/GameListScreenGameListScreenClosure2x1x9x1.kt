/*
 * Zero-argument callback that asks GameListViewModel to load the next page.
 */
package com.quanebex.acg.ui.game

internal class GameListScreenGameListScreenClosure2x1x9x1(
    private val receiver: GameListViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.loadMore()
    }
}
