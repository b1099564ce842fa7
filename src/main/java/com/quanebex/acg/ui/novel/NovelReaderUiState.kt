/*
 * Represents the novel reader screen as loading, an error message, or a loaded chapter.
 */
package com.quanebex.acg.ui.novel

import com.quanebex.acg.data.model.NovelChapter

sealed interface NovelReaderUiState {
    data object Loading : NovelReaderUiState
    data class Error(val message: String) : NovelReaderUiState
    /**
     * openAtEnd stays false unless the caller passes true.
     */
    data class Success(val chapter: NovelChapter, val openAtEnd: Boolean = false) : NovelReaderUiState
}
