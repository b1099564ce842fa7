/*
 * Carries only the plan and payment method, with no vip_type field.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Written under the keys plan and payment_method.
 */
@Serializable
data class CreateVipUpgradePaymentRequest(
    val plan: String,
    @SerialName("payment_method") val paymentMethod: String
)
