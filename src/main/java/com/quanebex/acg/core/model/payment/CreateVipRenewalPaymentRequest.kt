/*
 * Mirrors CreateVipPaymentRequest field for field, including the serial names vip_type and
 * payment_method, as a separate type.
 */
package com.quanebex.acg.core.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateVipRenewalPaymentRequest(
    @SerialName("vip_type")
    val vipType: String,
    val plan: String,
    @SerialName("payment_method")
    val paymentMethod: String
)
