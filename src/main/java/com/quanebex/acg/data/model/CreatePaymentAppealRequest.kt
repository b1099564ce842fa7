/*
 * Serializable payment appeal body keyed by the trade number out_trade_no.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentAppealRequest(
    @SerialName("out_trade_no")
    val outTradeNo: String,
    val type: String,
    val description: String,
    val images: List<String> = emptyList()
)
