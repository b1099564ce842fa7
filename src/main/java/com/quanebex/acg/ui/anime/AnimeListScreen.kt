/*
 * Draws the anime list: a filter header with keyword box, search history and a collapsible panel,
 * above a paged list of anime cards. The typed keyword lives in local state and reaches the
 * ViewModel only on apply or submit, while each panel chip applies its change at once. Data comes
 * in from the ViewModel's flows and its filter state; taps go back to the ViewModel, or to
 * onAnimeClick with the anime id.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.ui.component.FilterChip
import com.quanebex.acg.ui.component.FilterHeader
import com.quanebex.acg.ui.component.FilterSection
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody

/** The anime list with its filter panel, as the comic and game lists. */
@Composable
fun AnimeListScreen(
    onAnimeClick: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AnimeListViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val searchHistory by viewModel.searchHistory.collectAsStateWithLifecycle()
    // filter is Compose state held by the ViewModel, so a change to it recomposes this screen.
    val filter = viewModel.filter
    // Seeded from the filter only on first composition; later filter changes do not overwrite it,
    // so onClear resets it itself.
    var keyword by remember { mutableStateOf(filter.keyword) }
    var expanded by remember { mutableStateOf(false) }

    Scaffold(modifier = modifier, topBar = { TopBar("动漫", onBack = onBack) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // onApplyKeyword copies the ViewModel's filter as it is at tap time, keeping the other
            // settings; onHistoryClick only fills the box without searching. Example: keyword
            // "abc" with sortDesc false gives an active count of 2.
            FilterHeader(
                keyword = keyword,
                onKeywordChange = { keyword = it },
                onApplyKeyword = { viewModel.applyFilter(viewModel.filter.copy(keyword = keyword.trim())) },
                onSubmitSearch = { viewModel.submitSearch(keyword) },
                keywordPlaceholder = "搜索动漫",
                expanded = expanded,
                onToggleExpanded = { expanded = !expanded },
                activeCount = animeActiveCount(filter),
                onClear = { keyword = ""; viewModel.applyFilter(AnimeFilter()) },
                searchHistory = searchHistory,
                onHistoryClick = { keyword = it },
                onClearHistory = viewModel::clearHistory,
            ) {
                AnimeFilterPanel(filter, categories, viewModel::applyFilter)
            }

            // Retry, refresh, paging and load-more go to the base list ViewModel; list items are
            // keyed by anime id.
            ContentListBody(
                uiState = uiState,
                onRetry = viewModel::load,
                itemKey = { it.id },
                modifier = Modifier.weight(1f),
                onRefresh = viewModel::refresh,
                onLoadMore = viewModel::loadMore,
                onPageChange = viewModel::goToPage,
            ) { anime ->
                AnimeCard(anime, { onAnimeClick(anime.id) })
            }
        }
    }
}

@Composable
private fun AnimeFilterPanel(
    filter: AnimeFilter,
    categories: List<SimpleCategory>,
    onChange: (AnimeFilter) -> Unit,
) {
    FilterSection("分类") {
        // The first chip stands for a null category slug; each other chip selects its category by
        // slug.
        item { FilterChip("全部", filter.categorySlug == null) { onChange(filter.copy(categorySlug = null)) } }
        categories.forEach { c ->
            item { FilterChip(c.name, filter.categorySlug == c.slug) { onChange(filter.copy(categorySlug = c.slug)) } }
        }
    }

    FilterSection("排序") {
        // Sort chips appear in AnimeSort's declaration order.
        AnimeSort.entries.forEach { s ->
            item { FilterChip(s.label, filter.sort == s) { onChange(filter.copy(sort = s)) } }
        }
    }

    FilterSection("方向") {
        item { FilterChip("降序", filter.sortDesc) { onChange(filter.copy(sortDesc = true)) } }
        item { FilterChip("升序", !filter.sortDesc) { onChange(filter.copy(sortDesc = false)) } }
    }

    FilterSection("状态") {
        // The three status chips map to null, false and true for isCompleted, and the selected one
        // is the chip whose value equals it.
        listOf("全部" to null, "连载中" to false, "已完结" to true).forEach { (label, value) ->
            item { FilterChip(label, filter.isCompleted == value) { onChange(filter.copy(isCompleted = value)) } }
        }
    }
}

// Counts the filter settings that differ from their defaults.
private fun animeActiveCount(f: AnimeFilter) = listOf(
    f.keyword.isNotBlank(),
    f.categorySlug != null,
    f.isCompleted != null,
    f.year != null,
    f.sort != AnimeSort.LATEST,
    !f.sortDesc,
).count { it }
