/*
 * Shows the user's purchases as a tabbed list, with one chip for each OrderTab entry. The selected
 * index picks which of four injected view models feeds the shared OrderList. OrderList collects
 * that model's uiState and passes it to ContentListBody along with the paging callbacks. Each item
 * is drawn by OrderRow, and a tap sends the order's navId to the click callback that belongs to
 * the active tab. All four view models are obtained when the screen is composed, whichever tab is
 * showing.
 */
package com.quanebex.acg.ui.profile.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.OrderDisplay
import com.quanebex.acg.data.model.OrderTab
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.SelectChip
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody
import com.quanebex.acg.ui.content.ContentListViewModel
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun OrdersScreen(
    onBack: () -> Unit,
    onGameClick: (String) -> Unit,
    onNovelClick: (String) -> Unit,
    onComicClick: (String) -> Unit,
    onAnimeClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    gameVm: GameOrdersViewModel = hiltViewModel(),
    novelVm: NovelOrdersViewModel = hiltViewModel(),
    comicVm: ComicOrdersViewModel = hiltViewModel(),
    animeVm: AnimeOrdersViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps the chosen tab across configuration changes and saved-state
    // restoration. The value is an index into OrderTab.entries, so 0 opens the first enum entry,
    // and reordering the enum changes the default tab.
    val tabIndex = rememberSaveable { mutableIntStateOf(0) }
    val tabs = OrderTab.entries

    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = "我的购买", onBack = onBack) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip writes its own index back to tabIndex, so the index stays within
                // entries and the lookup below cannot go out of range.
                tabs.forEachIndexed { i, tab ->
                    SelectChip(
                        label = tab.label,
                        selected = tabIndex.intValue == i,
                        onClick = { tabIndex.intValue = i },
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            // This when must cover every OrderTab value; a new enum entry without a branch here
            // will not compile.
            when (tabs[tabIndex.intValue]) {
                OrderTab.GAME -> OrderList(gameVm, onGameClick)
                OrderTab.NOVEL -> OrderList(novelVm, onNovelClick)
                OrderTab.COMIC -> OrderList(comicVm, onComicClick)
                OrderTab.ANIME -> OrderList(animeVm, onAnimeClick)
            }
        }
    }
}

@Composable
private fun OrderList(
    model: ContentListViewModel<OrderDisplay>,
    onClick: (String) -> Unit,
) {
    // Collection follows the lifecycle, so list state stops updating while the screen is below
    // STARTED.
    val state by model.uiState.collectAsStateWithLifecycle()
    // orderNo is the item key, so each order number must be unique within a list. navId, not
    // orderNo, is what gets passed to navigation.
    ContentListBody(
        uiState = state,
        onLoadMore = model::loadMore,
        itemKey = { it.orderNo },
        onPageChange = model::goToPage,
    ) { order ->
        OrderRow(display = order, onClick = { onClick(order.navId) })
    }
}

@Composable
private fun OrderRow(display: OrderDisplay, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A width of 60dp at a 3:4 ratio gives a cover 80dp tall.
        NetworkImage(
            url = display.cover,
            contentDescription = display.title,
            modifier = Modifier.width(60.dp).aspectRatio(3f / 4f),
            shape = AppTheme.shapes.small,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the title column all the leftover width, leaving the price column at
        // its natural width on the right.
        Column(Modifier.weight(1f)) {
            // A blank title shows a dash, so the row never renders an empty title line.
            Text(
                text = display.title.ifBlank { "—" },
                style = AppTheme.typography.titleSmall,
                maxLines = 2,
            )
            Spacer(Modifier.height(4.dp))
            // Keeps the first 16 characters and replaces 'T' with a space, so
            // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm". Strings shorter than 16 characters
            // are shown whole.
            Text(
                text = display.createdAt.take(16).replace('T', ' '),
                style = AppTheme.typography.labelSmall,
                color = AppTheme.colors.textTertiary,
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(horizontalAlignment = Alignment.End) {
            // Uses two decimals in the default locale, so an amount of 12.5 shows as "¥12.50".
            Text(
                text = "¥%.2f".format(display.amount),
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colors.primary,
            )
            // The struck-through original price appears only when hasDiscount is true; otherwise
            // only the paid amount is shown.
            if (display.hasDiscount) {
                Text(
                    text = "¥%.2f".format(display.originalPrice),
                    style = AppTheme.typography.labelSmall.copy(
                        textDecoration = TextDecoration.LineThrough,
                    ),
                    color = AppTheme.colors.textTertiary,
                )
            }
        }
    }
}
