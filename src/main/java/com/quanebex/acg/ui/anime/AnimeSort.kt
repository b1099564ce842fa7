/*
 * Sort options. Each one pairs a display label with an upper-case field-name string.
 */
package com.quanebex.acg.ui.anime

enum class AnimeSort(val label: String, val field: String) {
    LATEST("发布时间", "CREATED_AT"),
    UPDATED("更新时间", "UPDATED_AT"),
    HOT("浏览量", "VIEW_COUNT"),
    RATING("评分", "RATING"),
    LIKE("点赞数", "LIKE_COUNT"),
    FAVORITE("收藏数", "FAVORITE_COUNT"),
    AIR("播出日期", "AIR_DATE"),
}
