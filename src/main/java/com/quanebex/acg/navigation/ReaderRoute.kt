package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface ReaderRoute : Route {
    @Serializable
    data class ComicReader(
        val comicId: String,
        val chapterNumber: Int
    ) : ReaderRoute

    @Serializable
    data class NovelReader(
        val novelId: String,
        val chapterNumber: Int
    ) : ReaderRoute

    @Serializable
    data class AnimePlayer(
        val animeId: String,
        val episodeNo: Int
    ) : ReaderRoute
}
