/*
 * Models the reader screen's three states: loading, an error with a message, or a loaded chapter
 * with a flag for opening it at its end.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.ComicChapterDetail

sealed interface ComicReaderUiState {
    data object Loading : ComicReaderUiState
    data class Error(val message: String) : ComicReaderUiState
    data class Success(
        val chapter: ComicChapterDetail,
        val openAtEnd: Boolean = false,
    ) : ComicReaderUiState
}
