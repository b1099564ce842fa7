/*
 * Shows the user's favorites as four tabs, with a back-navigating top bar above a row of text tabs
 * and a body that lists one category at a time. The selected tab index picks which of four Hilt
 * view models supplies the list state. That state, along with retry, paging and item keys, goes to
 * ContentListBody, which draws one card per item. Card taps pass only the item's id to the
 * matching callback from the caller.
 */
package com.quanebex.acg.ui.profile.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.ui.anime.AnimeCard
import com.quanebex.acg.ui.comic.ComicCard
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody
import com.quanebex.acg.ui.game.GameCard
import com.quanebex.acg.ui.novel.NovelCard
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun FavoritesScreen(
    onGameClick: (String) -> Unit,
    onNovelClick: (String) -> Unit,
    onComicClick: (String) -> Unit,
    onAnimeClick: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the chosen tab across recomposition and saved-state restoration, such
    // as rotation; it starts at 0, the first tab.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // A label's position here is the index the when below matches on, so reordering this list
    // without reordering the branches would pair labels with the wrong lists.
    val tabs = listOf("游戏", "小说", "漫画", "动漫")

    // All four view models are requested on every composition, whatever the tab. The same owner
    // returns the same instances each time, so whatever state they hold survives switching tabs.
    val gameViewModel: FavoriteGamesViewModel = hiltViewModel()
    val novelViewModel: FavoriteNovelsViewModel = hiltViewModel()
    val comicViewModel: FavoriteComicsViewModel = hiltViewModel()
    val animeViewModel: FavoriteAnimesViewModel = hiltViewModel()

    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // The back arrow only calls onBack; navigation itself is left to the caller.
                TopBar(
                    title = "我的收藏",
                    onBack = onBack
                )
                // Tabs sit left to right in list order, on the surface color so they read as part
                // of the top bar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Tapping a tab writes its index into selectedTab, which recomposes the body
                    // with the matching branch. The selected tab is shown with semibold weight and
                    // the primary color.
                    tabs.forEachIndexed { index, tab ->
                        val selected = index == selectedTab
                        Text(
                            text = tab,
                            style = AppTheme.typography.titleSmall,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                            color = if (selected) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                            modifier = Modifier
                                .clickable { selectedTab = index }
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                        )
                    }
                }
            }
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Only the current tab's branch collects its flow, so the other lists are not
            // collected while hidden. collectAsStateWithLifecycle also stops collecting when the
            // lifecycle drops below STARTED.
            when (selectedTab) {
                0 -> {
                    // load serves as the retry action and loadMore as the paging hook. Keying
                    // items by id keeps each row's state tied to its item when the list changes.
                    val uiState by gameViewModel.uiState.collectAsStateWithLifecycle()
                    ContentListBody(
                        uiState = uiState,
                        onRetry = gameViewModel::load,
                        itemKey = { it.id },
                        onLoadMore = gameViewModel::loadMore
                    ) { game ->
                        GameCard(
                            game = game,
                            onClick = { onGameClick(game.id) }
                        )
                    }
                }

                // The novel tab follows the same pattern, with novelViewModel and NovelCard.
                1 -> {
                    val uiState by novelViewModel.uiState.collectAsStateWithLifecycle()
                    ContentListBody(
                        uiState = uiState,
                        onRetry = novelViewModel::load,
                        itemKey = { it.id },
                        onLoadMore = novelViewModel::loadMore
                    ) { novel ->
                        NovelCard(
                            novel = novel,
                            onClick = { onNovelClick(novel.id) }
                        )
                    }
                }

                // The comic tab follows the same pattern, with comicViewModel and ComicCard.
                2 -> {
                    val uiState by comicViewModel.uiState.collectAsStateWithLifecycle()
                    ContentListBody(
                        uiState = uiState,
                        onRetry = comicViewModel::load,
                        itemKey = { it.id },
                        onLoadMore = comicViewModel::loadMore
                    ) { comic ->
                        ComicCard(
                            comic = comic,
                            onClick = { onComicClick(comic.id) }
                        )
                    }
                }

                else -> {
                    // Because this is the else branch, index 3 or any other out-of-range value
                    // shows the anime list.
                    val uiState by animeViewModel.uiState.collectAsStateWithLifecycle()
                    ContentListBody(
                        uiState = uiState,
                        onRetry = animeViewModel::load,
                        itemKey = { it.id },
                        onLoadMore = animeViewModel::loadMore
                    ) { anime ->
                        AnimeCard(
                            anime = anime,
                            onClick = { onAnimeClick(anime.id) }
                        )
                    }
                }
            }
        }
    }
}
