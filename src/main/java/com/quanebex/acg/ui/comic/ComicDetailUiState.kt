/*
 * Comic detail screen states: loading, a loaded comic, or an error carrying a message.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.Comic

sealed interface ComicDetailUiState {
    data object Loading : ComicDetailUiState
    data class Success(val comic: Comic) : ComicDetailUiState
    data class Error(val message: String) : ComicDetailUiState
}
