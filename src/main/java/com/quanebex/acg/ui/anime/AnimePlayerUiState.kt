/*
 * Player screen states: loading, an error message, or play info plus the episode number.
 */
package com.quanebex.acg.ui.anime

import com.quanebex.acg.data.model.AnimePlayInfo

sealed interface AnimePlayerUiState {
    data object Loading : AnimePlayerUiState
    data class Error(val message: String) : AnimePlayerUiState
    data class Success(val playInfo: AnimePlayInfo, val episodeNo: Int) : AnimePlayerUiState
}
