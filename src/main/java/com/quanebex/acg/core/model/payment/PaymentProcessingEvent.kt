package com.quanebex.acg.core.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event for a payment that is still being processed.
 */
@Serializable
data class PaymentProcessingEvent(
    @SerialName("order_no") override val orderNo: String,
    val status: String,
    val message: String,
    override val timestamp: Long,
) : OrderPaymentEvent
