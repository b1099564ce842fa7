/*
 * Shows a searchable, filterable, paged list of games backed by GameListViewModel. GameListScreen
 * collects the model's list state, categories and search history, and keeps the typed keyword and
 * panel visibility in local state. Filter edits flow one way: chips in GameFilterPanel build a
 * copied GameFilter and pass it to applyFilter, and the screen reads model.filter again on each
 * recomposition. gameActiveCount turns that same filter into the header's count of active
 * criteria.
 */
package com.quanebex.acg.ui.game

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
fun GameListScreen(
    onGameClick: (id: String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: GameListViewModel = hiltViewModel(),
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val categories by model.categories.collectAsStateWithLifecycle()
    val history by model.searchHistory.collectAsStateWithLifecycle()
    // Read as a plain property rather than collected, so the panel and count reflect whatever
    // filter the model holds when this recomposes.
    val filter = model.filter
    // Text in the search box; only applied to the filter on search
    var keyword by remember { mutableStateOf(filter.keyword) }
    var showFilter by remember { mutableStateOf(false) }

    Scaffold(modifier, { TopBar("游戏", onBack = onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The third argument copies the model's current filter, so category, sort and other
            // choices survive a keyword search, and trims the text. The fourth passes the
            // untrimmed text to submitSearch. Clearing resets both the box and the whole filter to
            // a fresh GameFilter, while tapping a history entry only fills the box without
            // searching.
            FilterHeader(
                keyword,
                { keyword = it },
                { model.applyFilter(model.filter.copy(keyword = keyword.trim())) },
                { model.submitSearch(keyword) },
                "搜索游戏",
                showFilter,
                { showFilter = !showFilter },
                gameActiveCount(filter),
                onClear = {
                    keyword = ""
                    model.applyFilter(GameFilter())
                },
                searchHistory = history,
                onHistoryClick = { keyword = it },
                onClearHistory = model::clearHistory,
            ) {
                GameFilterPanel(filter, categories, model::applyFilter)
            }
            // Items are keyed by their id, and weight(1f) gives the list all height left under the
            // header inside the Column.
            ContentListBody(
                state,
                model::refresh,
                { it.id },
                Modifier.weight(1f),
                model::loadMore,
                model::goToPage,
            ) { game ->
                GameCard(game, onClick = { onGameClick(game.id) })
            }
        }
    }
}

/**
 * Each chip emits a copy of the filter with one field changed, and a "全部" chip maps its field back
 * to null. Sort, direction and types have no such chip, so they can't be set to null here.
 */
@Composable
private fun GameFilterPanel(
    f: GameFilter,
    cats: List<SimpleCategory>,
    onChange: (GameFilter) -> Unit,
) {
    FilterSection("分类") {
        item { FilterChip("全部", f.categorySlug == null) { onChange(f.copy(categorySlug = null)) } }
        items(cats) {
            FilterChip(it.name, f.categorySlug == it.slug) { onChange(f.copy(categorySlug = it.slug)) }
        }
    }
    FilterSection("排序") {
        items(GameSort.entries) {
            FilterChip(it.label, f.sort == it) { onChange(f.copy(sort = it)) }
        }
    }
    FilterSection("方向") {
        // Both chips drive the single sortDesc flag, so exactly one of them is always selected.
        item { FilterChip("降序", f.sortDesc) { onChange(f.copy(sortDesc = true)) } }
        item { FilterChip("升序", !f.sortDesc) { onChange(f.copy(sortDesc = false)) } }
    }
    FilterSection("地区") {
        item { FilterChip("全部", f.region == null) { onChange(f.copy(region = null)) } }
        items(GameRegion.entries) {
            FilterChip(it.label, f.region == it) { onChange(f.copy(region = it)) }
        }
    }
    FilterSection("类型") {
        items(GameType.entries) {
            // Types are multi-select. Tapping toggles membership: with types {A}, tapping B gives
            // {A, B}, and tapping A then gives {B}.
            FilterChip(it.label, it in f.types) { onChange(f.copy(types = if (it in f.types) f.types - it else f.types + it)) }
        }
    }
    FilterSection("语言") {
        item { FilterChip("全部", f.language == null) { onChange(f.copy(language = null)) } }
        items(GameLanguage.entries) {
            FilterChip(it.label, f.language == it) { onChange(f.copy(language = it)) }
        }
        // This flips isTranslated on its own and doesn't touch the chosen language, so the two can
        // be combined.
        item { FilterChip("仅汉化", f.isTranslated) { onChange(f.copy(isTranslated = !f.isTranslated)) } }
    }
    FilterSection("画质") {
        item { FilterChip("全部", f.quality == null) { onChange(f.copy(quality = null)) } }
        items(GameQuality.entries) {
            FilterChip(it.label, f.quality == it) { onChange(f.copy(quality = it)) }
        }
    }
    FilterSection("大小") {
        item { FilterChip("全部", f.storageSize == null) { onChange(f.copy(storageSize = null)) } }
        items(GameStorageSize.entries) {
            FilterChip(it.label, f.storageSize == it) { onChange(f.copy(storageSize = it)) }
        }
    }
}

/**
 * Counts each criterion that differs from its neutral state, with the keyword counted only if it
 * isn't blank. For example, keyword "  ", region set and sortDesc false gives 2, since the
 * whitespace keyword isn't counted. A sort other than LATEST counts even when its direction is
 * unchanged.
 */
private fun gameActiveCount(f: GameFilter): Int {
    val kw = f.keyword.isNotBlank()
    return listOf(
        kw,
        f.categorySlug != null,
        f.region != null,
        f.types.isNotEmpty(),
        f.isTranslated,
        f.language != null,
        f.quality != null,
        f.storageSize != null,
        f.sort != GameSort.LATEST,
        !f.sortDesc,
    ).count { it }
}
