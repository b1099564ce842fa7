/*
 * Builds the parameter set for a game list request and flattens it into a string map with
 * snake_case keys, so a caller can pass one object and get ready-to-send query parameters.
 */
package com.quanebex.acg.core.model.game

/**
 * 游戏列表查询参数。除分页外所有字段均为可选，为 null 时不加入查询参数。
 */
data class GameListQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val categoryId: String? = null,
    val categorySlug: String? = null,
    val tagId: String? = null,
    val tagSlug: String? = null,
    val region: String? = null,
    val language: String? = null,
    val quality: String? = null,
    val type: String? = null,
    val isTranslated: Boolean? = null,
    val sortField: String? = null,
    val sortOrder: String? = null,
    val keyword: String? = null,
) {
    /** 转换为查询参数 Map<String, String>，分页字段总是包含，其余仅包含非 null 字段。 */
    fun toQueryMap(): Map<String, String> = buildMap {
        // With all defaults, GameListQuery() yields only page=1 and page_size=20; each filter
        // below adds one key.
        put("page", page.toString())
        put("page_size", pageSize.toString())
        categoryId?.let { put("category_id", it) }
        categorySlug?.let { put("category_slug", it) }
        tagId?.let { put("tag_id", it) }
        tagSlug?.let { put("tag_slug", it) }
        region?.let { put("region", it) }
        language?.let { put("language", it) }
        quality?.let { put("quality", it) }
        type?.let { put("type", it) }
        // The Boolean is sent as the text "true" or "false"; null leaves the key out entirely.
        isTranslated?.let { put("is_translated", it.toString()) }
        sortField?.let { put("sort_field", it) }
        sortOrder?.let { put("sort_order", it) }
        keyword?.let { put("keyword", it) }
    }
}
