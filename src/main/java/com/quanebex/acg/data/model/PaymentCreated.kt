package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 创建支付（充值 / 会员）的返回：去支付所需的订单号与支付链接。 */
@Serializable
data class PaymentCreated(
    @SerialName("order_no") val orderNo: String = "",
    val amount: Double = 0.0,
    @SerialName("payment_method") val paymentMethod: String = "",
    @SerialName("payment_url") val paymentUrl: String = "",
    @SerialName("qr_code_url") val qrCodeUrl: String? = null,
)
