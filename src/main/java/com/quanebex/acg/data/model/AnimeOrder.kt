package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 动画订单（`GET user/anime-orders`），形同 [ComicOrder]。 */
@Serializable
data class AnimeOrder(
    @SerialName("order_no") val orderNo: String = "",
    @SerialName("anime_id") val animeId: String = "",
    val amount: Double = 0.0,
    @SerialName("original_price") val originalPrice: Double = 0.0,
    val anime: OrderContentInfo? = null,
    @SerialName("created_at") val createdAt: String = ""
) {
    fun toDisplay() = OrderDisplay(
        orderNo,
        anime?.id ?: animeId,
        anime?.title ?: "",
        anime?.cover ?: "",
        createdAt,
        amount,
        originalPrice
    )
}
