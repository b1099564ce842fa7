/*
 * Carries a completed payment's order number, amount, trade status and timestamp as a serializable
 * OrderPaymentEvent.
 */
package com.quanebex.acg.core.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentSuccessEvent(
    @SerialName("order_no") override val orderNo: String,
    val amount: Double,
    @SerialName("trade_status") val tradeStatus: String,
    override val timestamp: Long
) : OrderPaymentEvent {
    /**
     * Formats with the default locale to two decimals, so 12.5 becomes ¥12.50.
     */
    val formattedAmount: String get() = "¥%.2f".format(amount)
}
