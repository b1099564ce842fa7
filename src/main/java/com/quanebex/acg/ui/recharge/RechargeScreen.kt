/*
 * Renders a recharge page with the current balance, a grid of fixed amount chips, a payment method
 * picker and a pay button. The chosen amount and method live in saveable local state, while the
 * profile, error text and in-progress flag come from the view model. Pressing the button asks the
 * view model to create a recharge order, and its callback hands the created order to onPay with
 * the return route "recharge".
 */
package com.quanebex.acg.ui.recharge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.PaymentMethodSelector
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.SelectChip
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/**
 * The first entry is the default selection, and the six values form two full rows of three chips.
 */
private val AMOUNTS = listOf(30.0, 50.0, 80.0, 100.0, 200.0, 500.0)

// Whole amounts without decimals, others with two
private fun fmt(d: Double): String =
    if (d % 1.0 == 0.0) "%.0f".format(d) else "%.2f".format(d)

/**
 * Amount and method stay local until the button is pressed, and only then reach the view model
 * through createRecharge.
 */
@Composable
fun RechargeScreen(
    onBack: () -> Unit,
    onPay: (orderNo: String, amount: Double, paymentMethod: String, paymentUrl: String, qrCodeUrl: String, returnRoute: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RechargeViewModel = hiltViewModel(),
) {
    val user by viewModel.profile.collectAsStateWithLifecycle()
    // rememberSaveable keeps the chosen amount and method across configuration changes, starting
    // at 30.0 and "alipay".
    var selectedAmount by rememberSaveable { mutableDoubleStateOf(AMOUNTS.first()) }
    var selectedMethod by rememberSaveable { mutableStateOf("alipay") }

    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = "充值", onBack = onBack) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.medium)
                    .background(AppTheme.colors.surfaceVariant)
                    .padding(20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "当前余额",
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium,
                )
                // While the profile is null, the card shows ¥0.00; otherwise it prints the balance
                // value's own string form.
                Text(
                    text = "¥${user?.balance ?: "0.00"}",
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.titleLarge,
                )
            }

            Text("充值金额", style = AppTheme.typography.titleSmall)
            // chunked(3) turns the six amounts into [30, 50, 80] and [100, 200, 500]; seven
            // amounts would leave a last row of one chip.
            val rows = AMOUNTS.chunked(3)
            rows.forEach { rowAmounts ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Exact Double equality works because both selectedAmount and each chip value
                    // come from the same AMOUNTS list.
                    rowAmounts.forEach { a ->
                        SelectChip(
                            label = "${fmt(a)}元",
                            selected = selectedAmount == a,
                            onClick = { selectedAmount = a },
                            modifier = Modifier.weight(1f),
                        )
                    }
                    // Fill short rows so chips keep the same width
                    repeat(3 - rowAmounts.size) { Spacer(Modifier.weight(1f)) }
                }
            }

            // A pick updates the local selection and also notifies the view model, but the order
            // still uses the local selectedMethod.
            PaymentMethodSelector(
                selected = selectedMethod,
                onSelect = {
                    selectedMethod = it
                    viewModel.onPaymentMethodSelected(it)
                },
            )

            // An error line is shown only while the view model's error is non-null.
            viewModel.error?.let { Text(text = it, color = AppTheme.colors.error, style = AppTheme.typography.bodySmall) }

            // If the created order has an empty paymentMethod, the local selection is used
            // instead, and a null qrCodeUrl becomes an empty string. The button is disabled while
            // creating, which blocks repeat orders from double taps.
            Button(
                onClick = {
                    viewModel.createRecharge(selectedAmount, selectedMethod) { created ->
                        onPay(
                            created.orderNo,
                            created.amount,
                            created.paymentMethod.ifEmpty { selectedMethod },
                            created.paymentUrl,
                            created.qrCodeUrl.orEmpty(),
                            "recharge",
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !viewModel.creating,
                size = ButtonSize.Large,
            ) {
                // The label formats the amount with fmt, so 30.0 shows as ¥30 and 30.5 would show
                // as ¥30.50.
                Text(if (viewModel.creating) "下单中..." else "充值 ¥${fmt(selectedAmount)}", color = AppTheme.colors.onPrimary)
            }
        }
    }
}
