/*
 * Holds one novel purchase record decoded from snake_case JSON keys, with price text and a
 * discount flag recomputed on each read.
 */
package com.quanebex.acg.core.model.novel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NovelOrder(
    @SerialName("order_no")
    val orderNo: String = "",
    @SerialName("novel_id")
    val novelId: String,
    @SerialName("novel_title")
    val novelTitle: String,
    @SerialName("novel_slug")
    val novelSlug: String,
    @SerialName("novel_cover")
    val novelCover: String = "",
    val amount: Double,
    @SerialName("original_price")
    val originalPrice: Double = 0.0,
    val discount: Double = 0.0,
    @SerialName("created_at")
    val createdAt: String
) {
    /**
     * Rounds to two decimals, so an amount of 12.5 gives "¥12.50".
     */
    val formattedPrice: String
        get() = String.format("¥%.2f", amount)

    val formattedOriginalPrice: String
        get() = String.format("¥%.2f", originalPrice)

    /**
     * Needs both a positive discount and an original price above the amount, so the default
     * originalPrice of 0.0 keeps it false.
     */
    val hasDiscount: Boolean
        get() = discount > 0 && originalPrice > amount
}
