package com.quanebex.acg.core.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 支付失败事件
 */
@Serializable
data class PaymentFailedEvent(
    @SerialName("order_no")
    override val orderNo: String,
    val reason: String,
    override val timestamp: Long
) : OrderPaymentEvent
