package com.quanebex.acg.core.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ==================== VIP 升级请求 ====================
@Serializable
data class CreateVipUpgradePaymentRequest(
    val plan: String,
    @SerialName("payment_method")
    val paymentMethod: String
)
