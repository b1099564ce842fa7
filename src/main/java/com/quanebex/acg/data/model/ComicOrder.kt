package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; absent strings become
 * empty and prices become 0.0 rather than failing.
 */
@Serializable
data class ComicOrder(
    @SerialName("order_no") val orderNo: String = "",
    @SerialName("comic_id") val comicId: String = "",
    val amount: Double = 0.0,
    @SerialName("original_price") val originalPrice: Double = 0.0,
    val comic: OrderContentInfo? = null,
    @SerialName("created_at") val createdAt: String = ""
) {
    // Falls back to the order's own comic id when no comic details are attached
    fun toDisplay() = OrderDisplay(
        orderNo,
        comic?.id ?: comicId,
        comic?.title ?: "",
        comic?.cover ?: "",
        createdAt,
        amount,
        originalPrice
    )
}
