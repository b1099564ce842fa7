/*
 * Click callback that reports the captured game's id to onGameClick when invoked.
 */
package com.quanebex.acg.ui.game

import com.quanebex.acg.data.model.Game

internal class GameDetailScreenRelatedSectionClosure1x1x1x2x1x1(
    private val onGameClick: (String) -> Unit,
    private val game: Game,
) : () -> Unit {
    override fun invoke() {
        onGameClick(game.id)
    }
}
