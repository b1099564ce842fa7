/*
 * Shows the user's payment history as a refreshable, paged list of tappable rows.
 * PaymentRecordsScreen collects the view model's state and passes it to ContentListBody, which
 * calls the view model's refresh and loadMore and keys each item by its order number. Each row
 * turns the raw type and status codes into Chinese labels, colors the status from the theme, and
 * passes the order number up through onItemClick when tapped.
 */
package com.quanebex.acg.ui.profile.payments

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
import com.quanebex.acg.data.model.Payment
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun PaymentRecordsScreen(
    onBack: () -> Unit,
    onItemClick: (orderNo: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentRecordsViewModel = hiltViewModel(),
) {
    // By default the flow is collected only while the lifecycle is at least STARTED, so updates
    // stop while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The Scaffold's inner padding goes to the list, so the first rows are not drawn under the top
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = "支付记录", onBack = onBack) },
    ) { padding ->
        ContentListBody(
            uiState = uiState,
            onRefresh = viewModel::refresh,
            itemKey = { it.orderNo },
            modifier = Modifier.padding(padding),
            onLoadMore = viewModel::loadMore,
        ) { payment ->
            PaymentRow(payment = payment, onClick = { onItemClick(payment.orderNo) })
        }
    }
}

/**
 * Unknown codes fall through and show as they are, so a type of "gift" displays as "gift".
 */
fun paymentTypeLabel(type: String): String = when (type) {
    "recharge" -> "充值"
    "purchase" -> "购买"
    "vip" -> "开通会员"
    "vip_upgrade" -> "会员升级"
    "vip_renewal" -> "会员续费"
    else -> type
}

/**
 * This is marked composable because it reads theme colors, so only composable code such as
 * PaymentRow can call it. An unknown status shows its raw text in the secondary color.
 */
@Composable
fun paymentStatusLabel(status: String): Pair<String, Color> = when (status) {
    "completed" -> "已完成" to AppTheme.colors.primary
    "pending" -> "待支付" to AppTheme.colors.textSecondary
    "failed" -> "失败" to AppTheme.colors.error
    "cancelled" -> "已取消" to AppTheme.colors.textTertiary
    "refunded" -> "已退款" to AppTheme.colors.textTertiary
    else -> status to AppTheme.colors.textSecondary
}

@Composable
private fun PaymentRow(payment: Payment, onClick: () -> Unit) {
    // Clip comes before background and clickable, so the fill and the touch ripple follow the
    // rounded shape. Padding comes last, so the padded area is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight gives this column all leftover width, which pushes the amount, status and chevron
        // to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = paymentTypeLabel(payment.paymentType), style = AppTheme.typography.titleSmall)
            Spacer(Modifier.height(4.dp))
            // Timestamp cut to minutes, with the 'T' separator shown as a space
            Text(text = payment.createdAt.take(16).replace('T', ' '), style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
        }
        Spacer(Modifier.width(12.dp))
        Column(horizontalAlignment = Alignment.End) {
            // With no locale given, the default locale formats the number, so 12.5 shows as
            // "¥12.50", or as "¥12,50" in a locale that uses a decimal comma.
            Text(text = "¥${String.format("%.2f", payment.amount)}", style = AppTheme.typography.titleMedium)
            Spacer(Modifier.height(4.dp))
            val (label, color) = paymentStatusLabel(payment.status)
            Text(text = label, style = AppTheme.typography.labelSmall, color = color)
        }
        Spacer(Modifier.width(8.dp))
        // A null contentDescription marks the chevron as decorative, so accessibility services
        // skip it.
        Icon(Icons.ChevronRight, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppTheme.colors.textTertiary)
    }
}
