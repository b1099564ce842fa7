/*
 * Holds paging, filter and sort options for a tag list request and flattens them into snake_case
 * query parameters.
 */
package com.quanebex.acg.core.model.category

/**
 * 标签列表请求参数
 */
data class TagListQuery(
    val page: Int = 1,
    val pageSize: Int = 50,
    val contentType: String? = null,
    val keyword: String? = null,
    val sortField: String? = null,
    val sortOrder: String? = null
) {
    fun toQueryMap(): Map<String, String> {
        return buildMap {
            put("page", page.toString())
            put("page_size", pageSize.toString())
            // Null options are skipped rather than sent empty, so with all defaults the map is
            // just page=1 and page_size=50.
            contentType?.let { put("content_type", it) }
            keyword?.let { put("keyword", it) }
            sortField?.let { put("sort_field", it) }
            sortOrder?.let { put("sort_order", it) }
        }
    }
}
