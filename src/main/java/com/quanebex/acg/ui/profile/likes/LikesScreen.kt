/*
 * Shows the user's liked items in four tabs (games, novels, comics, anime), each backed by its own
 * Hilt-provided ViewModel. A row of clickable labels in the top bar writes the selected tab index.
 * The body switches on that index to collect one ViewModel's uiState and render it through the
 * shared ContentListBody. Retry and load-more actions are wired to that ViewModel's load and
 * loadMore. Tapping a card passes only the item's id to the matching navigation callback from the
 * caller.
 */
package com.quanebex.acg.ui.profile.likes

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
fun LikesScreen(
    onGameClick: (String) -> Unit,
    onNovelClick: (String) -> Unit,
    onComicClick: (String) -> Unit,
    onAnimeClick: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the chosen index across recomposition and configuration changes, and
    // 0 opens the first tab. Changing tabs only rewrites this int.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // Label order must match the when branches below, since the same index both highlights a label
    // and picks the list.
    val tabTitles = listOf("游戏", "小说", "漫画", "动漫")

    // All four ViewModels are requested on every composition, whichever tab is shown. Each is
    // scoped to the nearest ViewModelStoreOwner, so returning to a tab reuses the same instance
    // and whatever state it already holds.
    val gamesVM: LikedGamesViewModel = hiltViewModel()
    val novelsVM: LikedNovelsViewModel = hiltViewModel()
    val comicsVM: LikedComicsViewModel = hiltViewModel()
    val animesVM: LikedAnimesViewModel = hiltViewModel()

    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                TopBar(title = "我的点赞", onBack = onBack)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    // Each label stores its own position on click, so tapping the third label sets
                    // selectedTab to 2 and shows the comic branch.
                    tabTitles.forEachIndexed { index, title ->
                        val isSelected = index == selectedTab
                        Text(
                            text = title,
                            color = if (isSelected) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                            style = AppTheme.typography.titleSmall,
                            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                            modifier = Modifier
                                .clickable { selectedTab = index }
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // A value of 3, or any value outside 0 to 2, falls through to the anime branch.
            when (selectedTab) {
                0 -> {
                    // Collection runs only while this branch is composed, so hidden tabs are not
                    // observed, and it pauses when the lifecycle drops below started.
                    val uiState by gamesVM.uiState.collectAsStateWithLifecycle()
                    // itemKey gives the list stable keys from item ids, and the card click
                    // forwards game.id rather than the whole object.
                    ContentListBody(
                        uiState = uiState,
                        onRetry = gamesVM::load,
                        itemKey = { it.id },
                        onLoadMore = gamesVM::loadMore
                    ) { game -> GameCard(game, onClick = { onGameClick(game.id) }) }
                }
                1 -> {
                    val uiState by novelsVM.uiState.collectAsStateWithLifecycle()
                    ContentListBody(
                        uiState = uiState,
                        onRetry = novelsVM::load,
                        itemKey = { it.id },
                        onLoadMore = novelsVM::loadMore
                    ) { novel -> NovelCard(novel, onClick = { onNovelClick(novel.id) }) }
                }
                2 -> {
                    val uiState by comicsVM.uiState.collectAsStateWithLifecycle()
                    ContentListBody(
                        uiState = uiState,
                        onRetry = comicsVM::load,
                        itemKey = { it.id },
                        onLoadMore = comicsVM::loadMore
                    ) { comic -> ComicCard(comic, onClick = { onComicClick(comic.id) }) }
                }
                else -> {
                    val uiState by animesVM.uiState.collectAsStateWithLifecycle()
                    ContentListBody(
                        uiState = uiState,
                        onRetry = animesVM::load,
                        itemKey = { it.id },
                        onLoadMore = animesVM::loadMore
                    ) { anime -> AnimeCard(anime, onClick = { onAnimeClick(anime.id) }) }
                }
            }
        }
    }
}
