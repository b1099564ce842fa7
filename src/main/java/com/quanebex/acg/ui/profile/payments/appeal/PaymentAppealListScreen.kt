/*
 * Shows a paged list of payment appeals backed by a Hilt view model. The screen collects the view
 * model's UI state with lifecycle awareness and passes it to a shared list body, which calls back
 * into the view model for refresh and load-more. Each item is a clickable row showing type, order
 * number, creation time and a colored status. A tap reports the appeal's publicId to the caller.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Appeal
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun PaymentAppealListScreen(
    onBack: () -> Unit,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentAppealListViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so a backgrounded screen does not
    // keep consuming state updates.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Rows are keyed by publicId, so items keep their identity across refreshes and appended
    // pages; the same id is what a tap hands to onItemClick.
    Scaffold(modifier = modifier, topBar = { TopBar(title = "申诉记录", onBack = onBack) }) { padding ->
        ContentListBody(
            uiState = uiState,
            onRefresh = viewModel::refresh,
            onLoadMore = viewModel::loadMore,
            itemKey = Appeal::publicId,
            modifier = Modifier.padding(padding)
        ) { appeal ->
            AppealRow(appeal) { onItemClick(appeal.publicId) }
        }
    }
}

@Composable
private fun AppealRow(appeal: Appeal, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight makes the text column take all leftover width, pushing the status label and
        // chevron to the right edge.
        Column(Modifier.weight(1f)) {
            Text(appeal.typeLabel, style = AppTheme.typography.titleSmall)
            Spacer(Modifier.height(4.dp))
            Text("订单 ${appeal.outTradeNo}", color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
            Spacer(Modifier.height(2.dp))
            // Keeps the first 16 characters and swaps the date-time separator, so a value shaped
            // like yyyy-MM-ddTHH:mm:ss displays as yyyy-MM-dd HH:mm; shorter strings are shown
            // whole.
            Text(appeal.createdAt.take(16).replace('T', ' '), color = AppTheme.colors.textTertiary, style = AppTheme.typography.labelSmall)
        }
        Spacer(Modifier.width(12.dp))
        Text(appeal.statusLabel, color = appealStatusColor(appeal.status), style = AppTheme.typography.labelSmall)
        Spacer(Modifier.width(8.dp))
        Icon(Icons.ChevronRight, null, Modifier.size(18.dp), AppTheme.colors.textTertiary)
    }
}

/**
 * Matching is exact and case-sensitive; any other status, including an empty one, falls back to
 * the secondary text color.
 */
@Composable
fun appealStatusColor(status: String): Color = when (status) {
    "need_more_info" -> AppTheme.colors.warning
    "approved" -> AppTheme.colors.success
    "rejected" -> AppTheme.colors.error
    else -> AppTheme.colors.textSecondary
}
