/*
 * Gathers comic list filters, paging and sorting into one value and flattens them into string
 * query parameters, so only the filters that are set reach the request.
 */
package com.quanebex.acg.core.model.comic

data class ComicListQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val categoryId: String? = null,
    val categorySlug: String? = null,
    val tagId: String? = null,
    val tagSlug: String? = null,
    val comicType: String? = null,
    val isColor: Boolean? = null,
    val is3d: Boolean? = null,
    val isCompleted: Boolean? = null,
    val sortField: String? = null,
    val sortOrder: String? = null,
    val keyword: String? = null
) {
    /**
     * page and page_size are always written; an all-default query yields only page=1 and
     * page_size=20.
     */
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        categoryId?.let { put("category_id", it) }
        categorySlug?.let { put("category_slug", it) }
        tagId?.let { put("tag_id", it) }
        tagSlug?.let { put("tag_slug", it) }
        comicType?.let { put("comic_type", it) }
        // Flags become "true" or "false". A null flag is left out, not sent as false.
        isColor?.let { put("is_color", it.toString()) }
        is3d?.let { put("is_3d", it.toString()) }
        isCompleted?.let { put("is_completed", it.toString()) }
        sortField?.let { put("sort_field", it) }
        sortOrder?.let { put("sort_order", it) }
        keyword?.let { put("keyword", it) }
    }
}
