/*
 * Turns a content list state into one of three views and drives paging from the scroll position.
 * Loading and error are full-size centered views, and success wraps the list in a pull-to-refresh
 * box. There are two paging modes. Without onPageChange, scrolling into the last list entries
 * calls onLoadMore, and a spinner row follows the items while loadingMore is true. With
 * onPageChange, scroll loading is off and a PageBar at the end of the list asks for a specific
 * page.
 */
package com.quanebex.acg.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.PullRefreshBox
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.foryou.LoadingMoreIndicator
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Body of a paged list screen for a [ContentListUiState]: a spinner while loading, the message
 * with a retry button on error, an empty note, else the items. Pulling down refreshes; near the end
 * of a page that has a next one, onLoadMore runs. With onPageChange, a page bar under the list
 * jumps between pages instead.
 */
@Composable
fun <T> ContentListBody(
    uiState: ContentListUiState<T>,
    onRefresh: () -> Unit = {},
    itemKey: (T) -> Any,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit = {},
    onPageChange: ((Int) -> Unit)? = null,
    onRetry: () -> Unit = onRefresh,
    itemContent: @Composable (T) -> Unit,
) {
    when (uiState) {
        is ContentListUiState.Loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularLoading(size = 32.dp)
        }
        is ContentListUiState.Error -> Column(
            modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(uiState.message, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
            // The retry button calls onRetry, which falls back to onRefresh when the caller gives
            // none.
            Button(onClick = onRetry, type = ButtonType.Secondary, size = ButtonSize.Small) { Text("重试", color = AppTheme.colors.primary) }
        }
        is ContentListUiState.Success -> PullRefreshBox(refreshing = false, onRefresh = onRefresh, modifier = modifier.fillMaxSize()) {
            if (uiState.items.isEmpty()) {
                Text("暂无内容", Modifier.align(Alignment.Center), color = AppTheme.colors.textTertiary, style = AppTheme.typography.bodyMedium)
                // return@PullRefreshBox ends the content lambda early, so an empty list shows only
                // the note but can still be pulled to refresh.
                return@PullRefreshBox
            }
            val listState = rememberLazyListState()
            val nearEnd by remember {
                derivedStateOf {
                    // nearEnd becomes true once the last visible index is within the last three
                    // entries, and that count includes the spinner and page bar rows. Example: 20
                    // items and no extra rows give a total of 20, so showing index 17 or later
                    // counts. derivedStateOf notifies only when the Boolean changes, not on every
                    // scroll frame.
                    val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    last >= listState.layoutInfo.totalItemsCount - 3
                }
            }
            // The effect is keyed on page as well as nearEnd, so it reruns when a new page arrives
            // even if the list still sits near its end, and a short page leads straight to the
            // next load. hasNext and loadingMore stop it from asking past the last page or asking
            // twice at once.
            LaunchedEffect(nearEnd, uiState.page) {
                if (nearEnd && onPageChange == null && uiState.hasNext && !uiState.loadingMore) onLoadMore()
            }
            val items = uiState.items
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Items are keyed by itemKey so that rows keep their state and position when pages
                // are appended. LazyColumn throws on duplicate keys, so keys must be unique across
                // the whole list.
                items(items.size, key = { i -> itemKey(items[i]) }) { i -> itemContent(items[i]) }
                if (uiState.loadingMore) item { LoadingMoreIndicator() }
                if (onPageChange != null && uiState.totalPages > 1) item {
                    PageBar(uiState.page, uiState.totalPages, onPageChange)
                }
            }
        }
    }
}

/**
 * Previous / "page of total" / next; the arrows are disabled at the first and last page.
 */
@Composable
internal fun PageBar(page: Int, totalPages: Int, onPageChange: (Int) -> Unit) {
    // Pages count from 1. On page 1 of 3, previous is disabled and next asks for page 2; on page
    // 3, next is disabled. The bar only asks, and the caller must pass the new page back in.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Button(onClick = { onPageChange(page - 1) }, enabled = page > 1, type = ButtonType.Ghost, size = ButtonSize.Small) { Text("上一页", color = AppTheme.colors.primary) }
        Text("$page / $totalPages", style = AppTheme.typography.labelLarge, color = AppTheme.colors.textSecondary)
        Button(onClick = { onPageChange(page + 1) }, enabled = page < totalPages, type = ButtonType.Ghost, size = ButtonSize.Small) { Text("下一页", color = AppTheme.colors.primary) }
    }
}
