/*
 * Sort options for comic lists; each pairs a label shown to readers with an upper-case field name.
 */
package com.quanebex.acg.ui.comic

enum class ComicSort(val label: String, val field: String) {
    LATEST("发布时间", "CREATED_AT"),
    UPDATED("更新时间", "UPDATED_AT"),
    HOT("浏览量", "VIEW_COUNT"),
    LIKE("点赞数", "LIKE_COUNT"),
    FAVORITE("收藏数", "FAVORITE_COUNT"),
    SALE("销量", "SALE_COUNT"),
}
