/*
 * Represents a paged content list as loading, a loaded page with paging flags, or an error
 * message.
 */
package com.quanebex.acg.ui.content

sealed interface ContentListUiState<out T> {
    /**
     * Typed as Nothing so that, through out T, one shared instance fits lists of any item type.
     */
    data object Loading : ContentListUiState<Nothing>
    data class Success<T>(
        val items: List<T>,
        val page: Int,
        val hasNext: Boolean,
        val loadingMore: Boolean = false,
        val totalPages: Int = 1
    ) : ContentListUiState<T>
    data class Error(val message: String) : ContentListUiState<Nothing>
}
