/*
 * Turns paging settings and an optional platform filter into string query parameters.
 */
package com.quanebex.acg.core.model.game

/**
 * 版本查询条件
 */
data class GameVersionQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val platform: String? = null
) {
    fun toQueryMap(): Map<String, String> = buildMap {
        put("page", page.toString())
        put("page_size", pageSize.toString())
        // A null platform leaves the key out entirely.
        platform?.let { put("platform", it) }
    }
}
