package com.quanebex.acg.ui.novel

import com.quanebex.acg.data.model.Novel

/**
 * Loading, a loaded novel, or an error message.
 */
sealed interface NovelDetailUiState {
    data object Loading : NovelDetailUiState
    data class Success(val novel: Novel) : NovelDetailUiState
    data class Error(val message: String) : NovelDetailUiState
}
