/*
 * Turns chapter paging and an optional sort order into string query parameters, with defaults of
 * page 1 and size 50.
 */
package com.quanebex.acg.core.model.comic

data class ComicChapterQuery(
    val page: Int = 1,
    val pageSize: Int = 50,
    val sortOrder: String? = null
) {
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        sortOrder?.let { put("sort_order", it) }
    }
}
