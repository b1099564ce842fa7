package com.quanebex.acg.ui.game

import com.quanebex.acg.data.interaction.InteractionState
import com.quanebex.acg.data.interaction.overlay

// Applies the stored interaction state of the shown game on top of a successful state.
internal class GameDetailViewModelUiStateClosure :
    suspend (GameDetailUiState, Map<String, InteractionState>) -> GameDetailUiState {
    override suspend fun invoke(state: GameDetailUiState, map: Map<String, InteractionState>): GameDetailUiState {
        // Loading and Error pass through unchanged, since they have no game to overlay.
        return if (state is GameDetailUiState.Success) {
            // The map is keyed by game id; a missing entry passes null to overlay.
            state.copy(game = state.game.overlay(map[state.game.id]))
        } else {
            state
        }
    }
}
