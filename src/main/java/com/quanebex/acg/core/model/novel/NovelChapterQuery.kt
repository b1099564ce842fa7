/*
 * Carries chapter paging and sort settings and turns them into string query parameters for a
 * request.
 */
package com.quanebex.acg.core.model.novel

/**
 * 章节查询参数
 */
data class NovelChapterQuery(
    val page: Int = 1,
    val pageSize: Int = 50,
    val sortOrder: String? = null,
) {
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        // A null sortOrder leaves the key out rather than sending an empty value.
        sortOrder?.let { put("sort_order", it) }
    }
}
