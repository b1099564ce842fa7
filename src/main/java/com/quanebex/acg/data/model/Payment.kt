/*
 * A payment record as the server reports it, with its status kept as a raw string.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 支付记录（`GET payments`、`GET payments/{orderNo}`）；状态只由服务端给出。 */
@Serializable
data class Payment(
    @SerialName("order_no") val orderNo: String = "",
    @SerialName("payment_type") val paymentType: String = "",
    @SerialName("payment_method") val paymentMethod: String = "",
    val amount: Double = 0.0,
    val status: String = "",
    @SerialName("payment_url") val paymentUrl: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("paid_at") val paidAt: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
) {
    /**
     * Plain string match, so every other status, known or unknown, counts as not pending.
     */
    val isPending: Boolean get() = status == PaymentConst.STATUS_PENDING
}
