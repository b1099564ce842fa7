package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 订单
 */
@Serializable
data class GameOrder(
    @SerialName("order_no")
    val orderNo: String = "",
    @SerialName("game_id")
    val gameId: String = "",
    @SerialName("game_title")
    val gameTitle: String = "",
    @SerialName("game_covers")
    val gameCovers: List<String> = emptyList(),
    @SerialName("amount")
    val amount: Double = 0.0,
    @SerialName("original_price")
    val originalPrice: Double = 0.0,
    @SerialName("created_at")
    val createdAt: String = ""
) {
    /** 转换为显示模型 */
    fun toDisplay(): OrderDisplay = OrderDisplay(
        orderNo, gameId, gameTitle, gameCovers.firstOrNull() ?: "", createdAt, amount, originalPrice
    )
}
