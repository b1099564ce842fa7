/*
 * Shows one payment order looked up by its order number. The screen asks the view model to load
 * that order, then collects its UI state and draws one of three things: a centred spinner, a
 * centred error message, or a scrolling column with details and action buttons. InfoCard builds
 * the details block from DetailRow lines, and methodLabel turns payment method codes into display
 * text. Every navigation step goes back to the caller through the callback parameters.
 */
package com.quanebex.acg.ui.profile.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Payment
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Callers supply navigation through the callbacks. onContinuePay receives the whole Payment,
 * onAppeal receives the order number, and onViewAppeal receives the appeal's public id. The view
 * model comes from Hilt unless one is passed in.
 */
@Composable
fun PaymentDetailScreen(
    orderNo: String,
    onBack: () -> Unit,
    onContinuePay: (Payment) -> Unit,
    onAppeal: (String) -> Unit,
    onViewAppeal: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentDetailViewModel = hiltViewModel(),
) {
    // Keyed on orderNo, so load runs when the screen first enters composition and again only when
    // orderNo changes. Ordinary recompositions do not reload.
    LaunchedEffect(orderNo) {
        viewModel.load(orderNo)
    }
    // Collection pauses while the lifecycle is below STARTED, so state changes are not drawn while
    // the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = "订单详情", onBack = onBack) },
    ) { padding ->
        when (val state = uiState) {
            is PaymentDetailUiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularLoading(size = 32.dp)
                }
            }
            is PaymentDetailUiState.Error -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = state.message,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
            is PaymentDetailUiState.Success -> {
                val payment = state.payment
                val appeal = state.appeal
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // ── 基本信息卡片 ─────────────────────────────────────────────────
                    InfoCard(payment)

                    // ── 操作按钮 ─────────────────────────────────────────────────────
                    if (payment.isPending && !payment.paymentUrl.isNullOrBlank()) {
                        Button(
                            onClick = { onContinuePay(payment) },
                            modifier = Modifier.fillMaxWidth(),
                            size = ButtonSize.Large,
                        ) {
                            Text("继续支付")
                        }
                    }
                    // The screen always shows exactly one appeal button. If an appeal exists, the
                    // button opens it by public id and shows its status label. Otherwise the
                    // button starts a new appeal for this order number.
                    if (appeal != null) {
                        Button(
                            onClick = { onViewAppeal(appeal.publicId) },
                            modifier = Modifier.fillMaxWidth(),
                            size = ButtonSize.Large,
                            type = ButtonType.Ghost,
                        ) {
                            Text(
                                "查看申诉（${appeal.statusLabel}）",
                                color = AppTheme.colors.primary,
                            )
                        }
                    } else {
                        Button(
                            onClick = { onAppeal(payment.orderNo) },
                            modifier = Modifier.fillMaxWidth(),
                            size = ButtonSize.Large,
                            type = ButtonType.Ghost,
                        ) {
                            Text("提交申诉")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card with a header row, then the amount, then label and value lines. The paid-time and expiry
 * lines appear only when their conditions hold.
 */
@Composable
private fun InfoCard(payment: Payment) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // 标题 + 状态
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = paymentTypeLabel(payment.paymentType),
                style = AppTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            // paymentStatusLabel is destructured into a text and a colour, so the status text gets
            // its own colour.
            val (label, color) = paymentStatusLabel(payment.status)
            Text(text = label, color = color, style = AppTheme.typography.labelLarge)
        }

        // 金额
        Text(
            text = "¥${"%.2f".format(payment.amount)}",
            style = AppTheme.typography.h4,
            color = AppTheme.colors.primary,
        )

        // 明细行
        DetailRow("订单号", payment.orderNo)
        DetailRow("支付方式", methodLabel(payment.paymentMethod))
        // take(19) keeps the date and seconds part of an ISO-style timestamp and drops any
        // fractional seconds or zone suffix. Replacing 'T' with a space gives "date time". Strings
        // shorter than 19 characters are shown whole.
        DetailRow("创建时间", payment.createdAt.take(19).replace('T', ' '))
        // A null or blank paidAt produces no row.
        payment.paidAt?.takeIf { it.isNotBlank() }?.let {
            DetailRow("支付时间", it.take(19).replace('T', ' '))
        }
        // The expiry row needs a non-blank value and a pending payment. For a paid order, the
        // expiry is hidden even if the server sent one.
        payment.expiresAt?.takeIf { it.isNotBlank() && payment.isPending }?.let {
            DetailRow("过期时间", it.take(19).replace('T', ' '))
        }
    }
}

/**
 * One line of the card, with a secondary-coloured label on the left and the primary-coloured value
 * on the right.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textSecondary,
        )
        // The weighted spacer takes up the leftover width, which pushes the value to the right
        // edge.
        Spacer(Modifier.weight(1f))
        Text(
            text = value,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textPrimary,
        )
    }
}

/**
 * Matching is exact and case-sensitive. "wechat" and "wxpay" both show as WeChat Pay. Any other
 * non-blank code is shown as it is, and a blank code shows a dash.
 */
private fun methodLabel(method: String): String = when (method) {
    "alipay" -> "支付宝"
    "wechat", "wxpay" -> "微信支付"
    "balance" -> "余额支付"
    else -> method.ifBlank { "—" }
}
