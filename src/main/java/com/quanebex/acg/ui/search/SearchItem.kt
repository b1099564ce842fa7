/*
 * Wraps each of the four media models in one sealed type, so a single search result list can hold
 * anime, comics, games and novels together.
 */
package com.quanebex.acg.ui.search

import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.Novel

sealed interface SearchItem {
    data class AnimeItem(val anime: Anime) : SearchItem
    data class ComicItem(val comic: Comic) : SearchItem
    data class GameItem(val game: Game) : SearchItem
    data class NovelItem(val novel: Novel) : SearchItem
}
