package com.quanebex.acg.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Method codes the payment requests carry, with their labels.
 */
private val PAYMENT_METHODS = listOf("alipay" to "支付宝", "wxpay" to "微信支付")

/**
 * Side-by-side choice of the payment method; passes the method code on selection.
 */
@Composable
fun PaymentMethodSelector(
    selected: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each chip takes weight(1f), so both methods get equal width whatever their label length.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // A selected value that matches no code here leaves both chips unselected.
        PAYMENT_METHODS.forEach { (code, label) ->
            SelectChip(label = label, selected = selected == code, onClick = { onSelect(code) }, modifier = Modifier.weight(1f))
        }
    }
}
