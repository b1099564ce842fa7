/*
 * Holds the paging, filter and sort options for a novel list request and flattens them into
 * snake_case query parameters.
 */
package com.quanebex.acg.core.model.novel

data class NovelListQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val categoryId: String? = null,
    val categorySlug: String? = null,
    val tagId: String? = null,
    val tagSlug: String? = null,
    val novelType: String? = null,
    val isCompleted: Boolean? = null,
    val sortField: String? = null,
    val sortOrder: String? = null,
    val keyword: String? = null,
) {
    /**
     * Page and page size are always sent; each other field is added only when non-null, so
     * NovelListQuery(keyword = "x") gives page=1, page_size=20, keyword=x.
     */
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        categoryId?.let { put("category_id", it) }
        categorySlug?.let { put("category_slug", it) }
        tagId?.let { put("tag_id", it) }
        tagSlug?.let { put("tag_slug", it) }
        novelType?.let { put("novel_type", it) }
        // Becomes "true" or "false"; null omits the key.
        isCompleted?.let { put("is_completed", it.toString()) }
        sortField?.let { put("sort_field", it) }
        sortOrder?.let { put("sort_order", it) }
        keyword?.let { put("keyword", it) }
    }
}
