/*
 * Builds the search-and-filter header for list screens: a search row, an optional history strip,
 * and an expandable filter panel supplied by the caller. All state is hoisted; the header only
 * reads keyword, expanded, activeCount and history, and reports every change through callbacks.
 * FilterSection gives the caller a LazyRow scope for its chips, and FilterChip is the shared pill
 * used by both the history strip and the filter panels.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * One filter option; the selected one takes the primary colours.
 */
@Composable
fun FilterChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes after clip and background, so the ripple is clipped to the pill; padding
    // comes last, so the whole pill, padding included, is tappable.
    Text(
        text = label,
        modifier = Modifier
            .clip(AppTheme.shapes.full)
            .background(if (selected) AppTheme.colors.primary else AppTheme.colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.textSecondary,
        style = AppTheme.typography.labelLarge,
        maxLines = 1,
    )
}

/**
 * A titled row of filter chips that scrolls sideways.
 */
@Composable
fun FilterSection(
    title: String,
    content: LazyListScope.() -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, modifier = Modifier.padding(horizontal = 16.dp), style = AppTheme.typography.labelMedium, color = AppTheme.colors.textTertiary)
        // content runs in the LazyRow's LazyListScope, so callers add chips through item or items
        // calls rather than as plain composables.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }
}

/**
 * Search field with a filter toggle, the search history while the field is empty, and the filter
 * panel (content) while expanded. The toggle shows how many filters are active; the clear action
 * appears when any is. Submitting from the keyboard runs onSubmitSearch, the search icon
 * onApplyKeyword.
 */
@Composable
fun FilterHeader(
    keyword: String,
    onKeywordChange: (String) -> Unit,
    onApplyKeyword: () -> Unit,
    onSubmitSearch: () -> Unit,
    keywordPlaceholder: String,
    expanded: Boolean,
    onToggleExpanded: () -> Unit,
    activeCount: Int,
    onClear: () -> Unit,
    searchHistory: List<String>,
    onHistoryClick: (String) -> Unit,
    onClearHistory: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(AppTheme.colors.surface)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both the keyboard action and the icon only call back to the caller; the header
            // itself neither applies nor records the search.
            InputField(
                value = keyword,
                onValueChange = onKeywordChange,
                placeholder = keywordPlaceholder,
                modifier = Modifier.weight(1f),
                imeAction = ImeAction.Search,
                onImeAction = onSubmitSearch,
            )
            IconButton(onClick = onApplyKeyword) {
                Icon(Icons.Search, contentDescription = "搜索", tint = AppTheme.colors.textSecondary)
            }
            // The label counts active filters, so two active filters show "筛选 2", and the chip
            // stays highlighted while any are active even when collapsed, so applied filters
            // remain visible.
            FilterChip(
                label = if (activeCount > 0) "筛选 $activeCount" else "筛选",
                selected = expanded || activeCount > 0,
                onClick = onToggleExpanded,
            )
        }
        // History shows only while the field is empty; typing one character hides it.
        if (keyword.isEmpty() && searchHistory.isNotEmpty()) {
            FilterSection("搜索历史") {
                // History chips are never marked selected; a click passes the entry text back, and
                // the trailing chip clears the whole list.
                items(searchHistory.size) { i ->
                    FilterChip(searchHistory[i], false) { onHistoryClick(searchHistory[i]) }
                }
                item { FilterChip("清空", false, onClearHistory) }
            }
        }
        // The clear action lives inside the expanded panel, so while collapsed, filters can be
        // cleared only after expanding it.
        if (expanded) {
            content()
            if (activeCount > 0) {
                Text(
                    text = "清除筛选",
                    modifier = Modifier.clickable(onClick = onClear).padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.labelLarge,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
