/*
 * Models the game detail screen as exactly one of three states: loading, a loaded game, or an
 * error message.
 */
package com.quanebex.acg.ui.game

import com.quanebex.acg.data.model.Game

sealed interface GameDetailUiState {
    data object Loading : GameDetailUiState
    data class Success(val game: Game) : GameDetailUiState
    data class Error(val message: String) : GameDetailUiState
}
