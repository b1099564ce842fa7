/*
 * Shows a novel list screen with a search header, a collapsible filter panel and a paged list
 * body, all driven by NovelListViewModel. The list state, categories and search history come from
 * view-model flows collected with lifecycle awareness. Every filter change goes back through
 * applyFilter as a whole new NovelFilter built with copy, so settings that are not touched are
 * kept. The search text is held locally until it is submitted.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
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

@Composable
fun NovelListScreen(
    onNovelClick: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NovelListViewModel = hiltViewModel<NovelListViewModel>(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val searchHistory by viewModel.searchHistory.collectAsStateWithLifecycle()
    val filter = viewModel.filter
    // This is seeded once from the filter's keyword, so typing does not touch the filter until it
    // is applied; onClear resets both the text and the filter explicitly.
    var keyword by remember { mutableStateOf(filter.keyword) }
    var showFilter by remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier,
        topBar = { TopBar("小说", onBack = onBack) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The apply callback trims the text and keeps the other filter settings, but
            // submitSearch gets the untrimmed text. Clear resets the whole filter to NovelFilter()
            // defaults, not just the keyword. A history click only fills the field and does not
            // search. The badge counts non-default settings: with keyword "x" and ascending order
            // the count is 2.
            FilterHeader(
                keyword,
                { keyword = it },
                { viewModel.applyFilter(viewModel.filter.copy(keyword = keyword.trim())) },
                { viewModel.submitSearch(keyword) },
                "搜索小说",
                showFilter,
                { showFilter = !showFilter },
                novelActiveCount(filter),
                onClear = {
                    keyword = ""
                    viewModel.applyFilter(NovelFilter())
                },
                searchHistory = searchHistory,
                onHistoryClick = { keyword = it },
                onClearHistory = viewModel::clearHistory,
            ) {
                // Each chip in the panel sends a complete updated filter straight to applyFilter.
                NovelFilterPanel(filter, categories, viewModel::applyFilter)
            }
            // weight(1f) gives the list the height left below the header, and items are keyed by
            // novel id.
            ContentListBody(
                uiState = uiState,
                onRefresh = viewModel::refresh,
                onPageChange = viewModel::goToPage,
                modifier = Modifier.weight(1f),
                onRetry = viewModel::load,
                itemKey = { it.id },
            ) { novel ->
                NovelCard(novel = novel, onClick = { onNovelClick(novel.id) })
            }
        }
    }
}

/**
 * Each chip is marked selected by comparing it with the current filter, and a click emits a copy
 * with only that one field changed.
 */
@Composable
private fun NovelFilterPanel(
    filter: NovelFilter,
    categories: List<SimpleCategory>,
    onChange: (NovelFilter) -> Unit,
) {
    FilterSection("分类") {
        // The first chip stands for a null categorySlug, so it is selected when no category is
        // chosen.
        item {
            FilterChip(
                label = "全部",
                selected = filter.categorySlug == null,
                onClick = { onChange(filter.copy(categorySlug = null)) },
            )
        }
        items(categories) { cat ->
            FilterChip(
                label = cat.name,
                selected = filter.categorySlug == cat.slug,
                onClick = { onChange(filter.copy(categorySlug = cat.slug)) },
            )
        }
    }
    FilterSection("排序") {
        // One chip is shown for each NovelSort entry, in declaration order.
        items(NovelSort.entries) { sort ->
            FilterChip(
                label = sort.label,
                selected = filter.sort == sort,
                onClick = { onChange(filter.copy(sort = sort)) },
            )
        }
    }
    // Both chips are bound to the single sortDesc boolean, so exactly one of them is selected at
    // any time.
    FilterSection("方向") {
        item {
            FilterChip(
                label = "降序",
                selected = filter.sortDesc,
                onClick = { onChange(filter.copy(sortDesc = true)) },
            )
        }
        item {
            FilterChip(
                label = "升序",
                selected = !filter.sortDesc,
                onClick = { onChange(filter.copy(sortDesc = false)) },
            )
        }
    }
    FilterSection("状态") {
        // One chip is shown for each NovelCompletion entry, and the selected one is the entry
        // equal to filter.completion.
        items(NovelCompletion.entries) { completion ->
            FilterChip(
                label = completion.label,
                selected = filter.completion == completion,
                onClick = { onChange(filter.copy(completion = completion)) },
            )
        }
    }
}

// Number of filter settings that differ from their defaults.
private fun novelActiveCount(f: NovelFilter): Int =
    listOf(
        f.keyword.isNotBlank(),
        f.categorySlug != null,
        f.completion != NovelCompletion.ALL,
        f.sort != NovelSort.LATEST,
        f.sortDesc != true,
    ).count { it }
