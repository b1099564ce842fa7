/*
 * Serializes an amount and a payment method, the method under serial name payment_method.
 */
package com.quanebex.acg.core.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateRechargePaymentRequest(
    val amount: Double,
    @SerialName("payment_method")
    val paymentMethod: String
)
