/*
 * Shows the signed-in user's support tickets. The public screen either shows a login prompt or
 * builds the list, based on isAuthenticated. The top bar shows an assistant button only when a
 * callback is given, and a create button only when authenticated. The Hilt view model is requested
 * only in the authenticated branch. The list collects the view model's ui state and refresh flag,
 * and passes refresh, load and loadMore to the pull-to-refresh box and list body. Each ticket
 * becomes a row ending in a status chip whose label and color come from its status string.
 */
package com.quanebex.acg.ui.ticket

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Ticket
import com.quanebex.acg.data.model.ticketStatusLabel
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.NotLoggedInView
import com.quanebex.acg.ui.component.PullRefreshBox
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody
import com.quanebex.acg.ui.content.ContentListUiState
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun TicketListScreen(
    isAuthenticated: Boolean,
    onTicketClick: (String) -> Unit,
    onCreate: () -> Unit,
    onLogin: () -> Unit,
    onAssistant: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = {
            TopBar(
                title = "客服",
                onBack = onBack,
                actions = {
                    onAssistant?.let {
                        // Inside let, it is the non-null onAssistant, so the button exists only
                        // when a callback was passed.
                        IconButton(onClick = it) { Icon(Icons.Recommend, contentDescription = "AI助手") }
                    }
                    if (isAuthenticated) {
                        IconButton(onClick = onCreate) { Icon(Icons.Add, contentDescription = "创建工单") }
                    }
                },
            )
        },
        modifier = modifier,
    ) { padding ->
        if (!isAuthenticated) {
            // The scaffold's content padding goes to whichever body is shown, so both get the same
            // insets.
            NotLoggedInView(Icons.Comment, "登录后联系客服 / 查看工单", onLogin, Modifier.padding(padding))
        } else {
            TicketListContent(onTicketClick, Modifier.padding(padding))
        }
    }
}

@Composable
private fun TicketListContent(
    onTicketClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TicketListViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()

    // Reload an already loaded list when the screen is shown again
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this enters composition. It reads the flow's
        // current value rather than the collected state. On a first entry, when the state is not
        // yet Success, nothing is refreshed here and loading is left to the load callback.
        if (viewModel.uiState.value is ContentListUiState.Success) {
            viewModel.refresh()
        }
    }

    // isRefreshing drives the pull indicator separately from uiState, so a refresh can show over
    // an already loaded list.
    PullRefreshBox(refreshing = isRefreshing, onRefresh = viewModel::refresh, modifier = modifier) {
        ContentListBody(
            uiState, viewModel::load, { it.id },
            Modifier.fillMaxSize(),
            onLoadMore = viewModel::loadMore,
        ) { ticket ->
            val onClick = remember(ticket, onTicketClick) { { onTicketClick(ticket.id) } }
            // The click lambda above is remembered per ticket and callback, so the row keeps the
            // same instance across recompositions until either changes.
            TicketRow(ticket, onClick)
        }
    }
}

@Composable
private fun TicketRow(ticket: Ticket, onClick: () -> Unit) {
    // clip comes before background and clickable so both follow the rounded shape; padding comes
    // last so the whole padded area stays clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text the width left after the spacer and chip, so a long title
        // ellipsizes on one line instead of pushing the chip out.
        Column(modifier = Modifier.weight(1f)) {
            Text(ticket.title, style = AppTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(4.dp))
            Text(
                "${ticket.categoryDisplayName} · 回复 ${ticket.replyCount}",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary,
            )
        }
        Spacer(Modifier.width(12.dp))
        StatusChip(ticket.status)
    }
}

@Composable
fun StatusChip(status: String) {
    val color = ticketStatusColor(status)
    // The chip fills with the status color at 15% alpha while its label uses the full color.
    Box(
        modifier = Modifier
            .clip(AppTheme.shapes.small)
            .background(color.copy(alpha = 0.15f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
    ) {
        Text(ticketStatusLabel(status), style = AppTheme.typography.labelSmall, color = color)
    }
}

/**
 * For example, "PENDING" maps to primary, "RESOLVED" to textSecondary, and any other string,
 * including an unknown one, to textTertiary.
 */
@Composable
fun ticketStatusColor(status: String) = when (status) {
    "OPEN", "PENDING" -> AppTheme.colors.primary
    "RESOLVED" -> AppTheme.colors.textSecondary
    else -> AppTheme.colors.textTertiary
}
