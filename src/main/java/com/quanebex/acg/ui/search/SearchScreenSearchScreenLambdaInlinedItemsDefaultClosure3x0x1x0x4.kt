/*
 * Draws one row of the search results. It looks up the item at the given index and shows the card
 * for that item's media kind. The card gets a click handler that passes the item's id to the
 * matching callback.
 */
package com.quanebex.acg.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.ui.anime.AnimeCard
import com.quanebex.acg.ui.comic.ComicCard
import com.quanebex.acg.ui.game.GameCard
import com.quanebex.acg.ui.novel.NovelCard

class SearchScreenSearchScreenLambdaInlinedItemsDefaultClosure3x0x1x0x4(
    private val items: List<SearchItem>,
    private val onGameClick: (String) -> Unit,
    private val onNovelClick: (String) -> Unit,
    private val onComicClick: (String) -> Unit,
    private val onAnimeClick: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The when covers every case of the sealed SearchItem, so adding a new kind will not
        // compile until a card branch is added here.
        when (val item = items[index]) {
            is SearchItem.GameItem -> GameCard(
                game = item.game,
                onClick = remember(onGameClick, item) { { onGameClick(item.game.id) } },
            )
            is SearchItem.NovelItem -> NovelCard(
                novel = item.novel,
                onClick = remember(onNovelClick, item) { { onNovelClick(item.novel.id) } },
            )
            is SearchItem.ComicItem -> ComicCard(
                comic = item.comic,
                onClick = remember(onComicClick, item) { { onComicClick(item.comic.id) } },
            )
            is SearchItem.AnimeItem -> AnimeCard(
                anime = item.anime,
                onClick = remember(onAnimeClick, item) { { onAnimeClick(item.anime.id) } },
            )
        }
    }
}
