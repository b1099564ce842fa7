package com.quanebex.acg.ui.search

/**
 * 搜索页 UI 状态：
 * - [Idle] 未搜索时展示引导提示。
 * - [Loading] 全屏加载中。
 * - [Error] 错误文案。
 * - [Empty] 当前页无结果。
 * - [Success] 展示结果列表与分页。
 */
sealed interface SearchUiState {
    data object Idle : SearchUiState
    data object Loading : SearchUiState
    data object Empty : SearchUiState
    /**
     * Also used when the requested page comes back with no items; the reported total page count is
     * then dropped.
     */
    data class Success(
        val items: List<SearchItem>,
        val page: Int,
        val totalPages: Int
    ) : SearchUiState
    /**
     * The message comes from userMessage, with a fixed fallback text.
     */
    data class Error(val message: String) : SearchUiState
}
