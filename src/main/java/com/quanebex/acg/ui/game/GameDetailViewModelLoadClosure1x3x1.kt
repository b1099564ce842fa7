/*
 * Fetches the games related to the given game from the model's repository and stores the result in
 * the model's related-games state value.
 */
package com.quanebex.acg.ui.game

import com.quanebex.acg.data.model.Game

import kotlinx.coroutines.CoroutineScope

internal class GameDetailViewModelLoadClosure1x3x1(
    private val model: GameDetailViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._related.value = model.repository.getRelatedGames(game)
    }
}
