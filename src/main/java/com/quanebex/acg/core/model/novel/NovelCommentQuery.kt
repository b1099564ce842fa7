/*
 * Carries comment paging and sort settings and turns them into string query parameters for a
 * request.
 */
package com.quanebex.acg.core.model.novel

/**
 * 评论查询参数
 */
data class NovelCommentQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val sortField: String? = null,
    val sortOrder: String? = null,
) {
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        // Each null sort value is left out, so the map holds two to four entries.
        sortField?.let { put("sort_field", it) }
        sortOrder?.let { put("sort_order", it) }
    }
}
