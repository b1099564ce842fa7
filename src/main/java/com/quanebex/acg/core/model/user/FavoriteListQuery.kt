/*
 * Holds paging, filter and sort options for a favorites listing and converts them into string
 * query parameters.
 */
package com.quanebex.acg.core.model.user

data class FavoriteListQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val contentType: String? = null,
    val sortField: String? = null,
    val sortOrder: String? = null,
) {
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        // Null options are left out of the map, while page and page_size are always present and
        // default to 1 and 20.
        contentType?.let { put("content_type", it) }
        sortField?.let { put("sort_field", it) }
        sortOrder?.let { put("sort_order", it) }
    }
}
