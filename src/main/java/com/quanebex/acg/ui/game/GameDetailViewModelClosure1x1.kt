package com.quanebex.acg.ui.game

import kotlinx.coroutines.flow.FlowCollector

// Reloads the last loaded game whenever the observed flow emits.
internal class GameDetailViewModelClosure1x1(private val model: GameDetailViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Nothing is reloaded until a game has been loaded once.
        val gameId = model.loadedId ?: return
        // Cleared before load so load treats the id as new and does not skip it.
        model.loadedId = null
        model.load(gameId)
    }
}
