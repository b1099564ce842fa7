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

    /** [animeId] holds the anime's slug: the player's episode, play and progress endpoints take the slug. */
    @Serializable
    data class AnimePlayer(
        val animeId: String,
        val episodeNo: Int
    ) : ReaderRoute
}
