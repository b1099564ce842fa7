package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

/**
 * 详情页路由定义
 * 每种ACG内容类型有独立的详情页面
 */
@Serializable
sealed interface DetailRoute : Route {

    /** 动漫详情页 */
    @Serializable
    data class AnimeDetail(val animeId: String) : DetailRoute

    /** 动漫详情页（通过slug） */
    @Serializable
    data class AnimeDetailBySlug(val slug: String) : DetailRoute

    /** 漫画详情页 */
    @Serializable
    data class ComicDetail(val comicId: String) : DetailRoute

    /** 漫画详情页（通过slug） */
    @Serializable
    data class ComicDetailBySlug(val slug: String) : DetailRoute

    /** 小说详情页 */
    @Serializable
    data class NovelDetail(val novelId: String) : DetailRoute

    /** 小说详情页（通过slug） */
    @Serializable
    data class NovelDetailBySlug(val slug: String) : DetailRoute

    /** 游戏详情页 */
    @Serializable
    data class GameDetail(val gameId: String) : DetailRoute

    /** 游戏详情页（通过slug） */
    @Serializable
    data class GameDetailBySlug(val slug: String) : DetailRoute
}
