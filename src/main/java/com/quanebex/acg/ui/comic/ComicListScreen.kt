/*
 * Builds the comic list screen by collecting UI state, categories and search history from the view
 * model and passing callbacks to a filter header and a content list body. The keyword being typed
 * and the panel's expanded flag are local state, and the keyword reaches the view model only when
 * it is applied or submitted. The filter panel reads the view model's current filter and sends
 * changed copies back through a change callback. The header's badge count comes from the number of
 * filter fields that differ from their defaults.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.ComicType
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
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.ui.component.FilterChip
import com.quanebex.acg.ui.component.FilterHeader
import com.quanebex.acg.ui.component.FilterSection
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody

@Composable
fun ComicListScreen(
    onComicClick: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ComicListViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val searchHistory by viewModel.searchHistory.collectAsStateWithLifecycle()
    val filter = viewModel.filter
    // Seeded from the filter only on first composition, because remember has no keys, so later
    // filter changes do not overwrite the text; only the clear action resets it.
    var keyword by remember { mutableStateOf(filter.keyword) }
    var expanded by remember { mutableStateOf(false) }

    Scaffold(modifier = modifier, topBar = { TopBar("漫画", onBack = onBack) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Updates only the local text; the view model learns of the keyword through the apply,
            // submit or clear callbacks.
            val onKeywordChange = remember { { value: String -> keyword = value } }
            // The lambda reads keyword and viewModel.filter when it is invoked, not when it is
            // created, so it copies the latest filter. The keyword is trimmed first, so "  abc "
            // is applied as "abc".
            val onApplyKeyword = remember(viewModel) {
                { viewModel.applyFilter(viewModel.filter.copy(keyword = keyword.trim())) }
            }
            // Unlike the apply callback, this passes the keyword untrimmed.
            val onSubmitSearch = remember(viewModel) { { viewModel.submitSearch(keyword) } }
            val onToggleExpanded = remember { { expanded = !expanded } }
            // Clears the local text before replacing the whole filter with a freshly constructed
            // ComicFilter, so the field and the filter change together.
            val onClearFilter = remember(viewModel) {
                { keyword = ""; viewModel.applyFilter(ComicFilter()) }
            }
            // Choosing a history entry only fills the text field; nothing is applied until the
            // user applies or submits.
            val onHistoryClick = remember { { value: String -> keyword = value } }
            // Keyed on viewModel, so a new callback object is created only when the view model
            // instance changes.
            val onClearHistory = remember(viewModel) { ComicListScreenComicListScreenClosure2x1x7x1(viewModel) }

            FilterHeader(
                keyword = keyword,
                onKeywordChange = onKeywordChange,
                onApplyKeyword = onApplyKeyword,
                onSubmitSearch = onSubmitSearch,
                keywordPlaceholder = "搜索漫画",
                expanded = expanded,
                onToggleExpanded = onToggleExpanded,
                activeCount = comicActiveCount(filter),
                onClear = onClearFilter,
                searchHistory = searchHistory,
                onHistoryClick = onHistoryClick,
                onClearHistory = onClearHistory,
            ) {
                val onFilterChange = remember(viewModel) { ComicListScreenComicListScreenClosure2x1x8x1x1(viewModel) }
                ComicFilterPanel(filter, categories, onFilterChange)
            }

            val onRetry = remember(viewModel) { ComicListScreenComicListScreenClosure2x1x11x1(viewModel) }
            val onLoadMore = remember(viewModel) { ComicListScreenComicListScreenClosure2x1x9x1(viewModel) }
            // A bound method reference, recreated only if the view model instance changes.
            val onRefresh = remember(viewModel) { viewModel::refresh }
            val onPageChange = remember(viewModel) { ComicListScreenComicListScreenClosure2x1x10x1(viewModel) }
            // Each list item is keyed by the comic's id.
            val onItemKey = remember { { comic: Comic -> comic.id } }

            ContentListBody(
                uiState = uiState,
                onRetry = onRetry,
                itemKey = onItemKey,
                modifier = Modifier.weight(1f),
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                onPageChange = onPageChange,
            ) { comic ->
                val onComicClickItem = remember(onComicClick, comic) { { onComicClick(comic.id) } }
                // The click handler passes only the comic's id outward, and it is rebuilt when
                // either the outer callback or the comic changes.
                ComicCard(comic, onComicClickItem)
            }
        }
    }
}

/**
 * Renders the filter options as chip sections. No chip changes the filter directly; each calls
 * onChange with a copy in which one field is changed.
 */
@Composable
private fun ComicFilterPanel(
    filter: ComicFilter,
    categories: List<SimpleCategory>,
    onChange: (ComicFilter) -> Unit,
) {
    FilterSection("分类") {
        // A null categorySlug is treated as "all", so this chip is selected whenever no category
        // is chosen.
        item { FilterChip("全部", filter.categorySlug == null) { onChange(filter.copy(categorySlug = null)) } }
        // One chip per category, counted by categories.size, with content built from the category
        // list, the current filter and onChange.
        items(
            categories.size,
            contentType = ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure0x0x3(
                ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure0x0x1,
                categories,
            ),
            itemContent = { ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure0x0x4(categories, filter, onChange)(this, it) },
        )
    }

    FilterSection("排序") {
        // The sort options come from the enum's entries, so adding a ComicSort constant adds a
        // chip.
        val entries = ComicSort.entries
        items(
            entries.size,
            contentType = ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure1x0x3(
                ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure1x0x1,
                entries,
            ),
            itemContent = { ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure1x0x4(entries, filter, onChange)(this, it) },
        )
    }

    FilterSection("方向") {
        // Both chips depend on the same Boolean, so exactly one of them is selected at any time.
        item { FilterChip("降序", filter.sortDesc) { onChange(filter.copy(sortDesc = true)) } }
        item { FilterChip("升序", !filter.sortDesc) { onChange(filter.copy(sortDesc = false)) } }
    }

    FilterSection("状态") {
        // The completion chips are generated from the enum entries in declaration order.
        val entries = ComicCompletion.entries
        items(
            entries.size,
            contentType = ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure3x0x3(
                ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure3x0x1,
                entries,
            ),
            itemContent = { ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure3x0x4(entries, filter, onChange)(this, it) },
        )
    }

    FilterSection("类型") {
        // As with category, a null comicType is the "all" state.
        item { FilterChip("全部", filter.comicType == null) { onChange(filter.copy(comicType = null)) } }
        val entries = ComicType.entries
        items(
            entries.size,
            contentType = ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure4x0x3(
                ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure4x0x1,
                entries,
            ),
            itemContent = { ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure4x0x4(entries, filter, onChange)(this, it) },
        )
    }

    FilterSection("属性") {
        // Each attribute toggles between true and null: with is3D null, a tap sets true, and a
        // second tap returns it to null. These chips never set false, and false shows as
        // unselected.
        item { FilterChip("3D", filter.is3D == true) { onChange(filter.copy(is3D = if (filter.is3D == true) null else true)) } }
        item { FilterChip("彩色", filter.isColor == true) { onChange(filter.copy(isColor = if (filter.isColor == true) null else true)) } }
    }
}

// Counts the filter settings that differ from their defaults.
private fun comicActiveCount(f: ComicFilter) = listOf(
    f.keyword.isNotBlank(),
    f.categorySlug != null,
    f.comicType != null,
    f.completion != ComicCompletion.ALL,
    f.is3D == true,
    f.isColor == true,
    f.sort != ComicSort.LATEST,
    !f.sortDesc,
).count { it }
