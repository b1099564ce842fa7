/*
 * Turns comment paging and an optional sort field and order into string query parameters, leaving
 * out each sort key that is null.
 */
package com.quanebex.acg.core.model.comic

data class ComicCommentQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val sortField: String? = null,
    val sortOrder: String? = null
) {
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        sortField?.let { put("sort_field", it) }
        sortOrder?.let { put("sort_order", it) }
    }
}
