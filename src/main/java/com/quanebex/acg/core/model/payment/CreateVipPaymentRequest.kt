/*
 * Serializes vipType, plan and paymentMethod; vipType and paymentMethod take the snake_case serial
 * names vip_type and payment_method.
 */
package com.quanebex.acg.core.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateVipPaymentRequest(
    @SerialName("vip_type")
    val vipType: String,
    val plan: String,
    @SerialName("payment_method")
    val paymentMethod: String
)
