package com.quanebex.acg.ui.anime

import com.quanebex.acg.data.model.Anime

/**
 * Loading, a loaded anime, or an error message.
 */
sealed interface AnimeDetailUiState {
    /**
     * Initial state, also shown again while each load runs.
     */
    data object Loading : AnimeDetailUiState
    data class Success(val anime: Anime) : AnimeDetailUiState
    /**
     * message is already user-facing text.
     */
    data class Error(val message: String) : AnimeDetailUiState
}
