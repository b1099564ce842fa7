package com.quanebex.acg.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.navigation.SearchType
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.FilterChip
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.content.PageBar
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/** Tab order of [SearchViewModel]: 0 games, 1 novels, 2 comics, 3 animes. */
private val SEARCH_TABS = listOf("游戏", "小说", "漫画", "动漫")

/**
 * Search across games, novels, comics and animes: the query box and the kind tabs on top, the
 * results of the selected kind with a page bar below. A query or kind given by the route is
 * searched at once.
 */
@Composable
fun SearchScreen(
    query: String?,
    searchType: SearchType?,
    onBack: () -> Unit,
    onGameClick: (String) -> Unit,
    onNovelClick: (String) -> Unit,
    onComicClick: (String) -> Unit,
    onAnimeClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The kind is set before the query, so a route with both searches once.
    LaunchedEffect(query, searchType) {
        searchType?.let {
            viewModel.onTabChange(when (it) { SearchType.NOVEL -> 1; SearchType.COMIC -> 2; SearchType.ANIME -> 3; else -> 0 })
        }
        if (!query.isNullOrBlank()) {
            viewModel.onQueryChange(query)
            viewModel.search()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            Column(Modifier.fillMaxWidth().background(AppTheme.colors.surface).padding(bottom = 8.dp)) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.ArrowBack, contentDescription = "返回", tint = AppTheme.colors.textPrimary)
                    }
                    InputField(
                        value = viewModel.query,
                        onValueChange = SearchScreenSearchScreenClosure2x1x1x1(viewModel),
                        modifier = Modifier.weight(1f),
                        placeholder = "搜索游戏、小说、漫画、动漫",
                        imeAction = ImeAction.Search,
                        onImeAction = SearchScreenSearchScreenClosure2x1x2x1(viewModel),
                    )
                    IconButton(onClick = SearchScreenSearchScreenClosure2x1x2x1(viewModel)) {
                        Icon(Icons.Search, contentDescription = "搜索", tint = AppTheme.colors.textPrimary)
                    }
                }
                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SEARCH_TABS.forEachIndexed { i, label ->
                        FilterChip(label, viewModel.tab == i) { viewModel.onTabChange(i) }
                    }
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            when (val state = uiState) {
                SearchUiState.Idle -> Hint("输入关键词搜索")
                SearchUiState.Loading -> CircularLoading(size = 32.dp)
                SearchUiState.Empty -> Hint("没有找到相关内容")
                is SearchUiState.Error -> Hint(state.message)
                is SearchUiState.Success -> {
                    val items = state.items
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        items(
                            items.size,
                            key = SearchScreenSearchScreenLambdaInlinedItemsDefaultClosure3x0x1x0x2(::searchItemKey, items),
                            contentType = SearchScreenSearchScreenLambdaInlinedItemsDefaultClosure3x0x1x0x3(
                                SearchScreenSearchScreenLambdaInlinedItemsDefaultClosure3x0x1x0x1,
                                items,
                            ),
                            itemContent = {
                                SearchScreenSearchScreenLambdaInlinedItemsDefaultClosure3x0x1x0x4(
                                    items, onGameClick, onNovelClick, onComicClick, onAnimeClick,
                                )(this, it)
                            },
                        )
                        if (state.totalPages > 1) item {
                            PageBar(state.page, state.totalPages, SearchScreenSearchScreenClosure3x1x2x1x2x1x1(viewModel))
                        }
                    }
                }
            }
        }
    }
}

/** Keyed by kind and id, so entries of two kinds that share an id never share a key. */
private fun searchItemKey(item: SearchItem): Any = when (item) {
    is SearchItem.GameItem -> "game-${item.game.id}"
    is SearchItem.NovelItem -> "novel-${item.novel.id}"
    is SearchItem.ComicItem -> "comic-${item.comic.id}"
    is SearchItem.AnimeItem -> "anime-${item.anime.id}"
}

@Composable
private fun Hint(text: String) {
    Text(text, modifier = Modifier.padding(32.dp), color = AppTheme.colors.textTertiary, style = AppTheme.typography.bodyMedium)
}
