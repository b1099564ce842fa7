/*
 * Holds the VIP type, plan and payment method as plain strings for kotlinx.serialization.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Written under the keys vip_type, plan and payment_method.
 */
@Serializable
data class CreateVipPaymentRequest(
    @SerialName("vip_type") val vipType: String,
    val plan: String,
    @SerialName("payment_method") val paymentMethod: String
)
