/*
 * Mirrors CreateVipPaymentRequest field for field: the vipType, plan and paymentMethod strings.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Written under the same keys: vip_type, plan and payment_method.
 */
@Serializable
data class CreateVipRenewalPaymentRequest(
    @SerialName("vip_type") val vipType: String,
    val plan: String,
    @SerialName("payment_method") val paymentMethod: String
)
