/*
 * Recharge payment request body; paymentMethod maps to the JSON key payment_method.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateRechargePaymentRequest(
    val amount: Double,
    @SerialName("payment_method")
    val paymentMethod: String
)
