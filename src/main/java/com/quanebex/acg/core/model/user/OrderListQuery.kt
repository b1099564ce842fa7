/*
 * Holds paging, filter and sort options for an order listing, using the same parameter keys as the
 * favorites query.
 */
package com.quanebex.acg.core.model.user

data class OrderListQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val contentType: String? = null,
    val sortField: String? = null,
    val sortOrder: String? = null,
) {
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        // Each optional field becomes a key only when it is non-null, so a default query yields
        // just page=1 and page_size=20.
        contentType?.let { put("content_type", it) }
        sortField?.let { put("sort_field", it) }
        sortOrder?.let { put("sort_order", it) }
    }
}
