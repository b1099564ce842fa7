/*
 * Represents a comic purchase order decoded by kotlinx.serialization, and adds display values
 * derived from the optional nested comic and from the prices.
 */
package com.quanebex.acg.core.model.comic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComicOrder(
    @SerialName("order_no") val orderNo: String,
    @SerialName("comic_id") val comicId: String,
    val amount: Double,
    @SerialName("original_price") val originalPrice: Double = 0.0,
    val discount: Double = 0.0,
    val comic: ComicOrderInfo? = null,
    @SerialName("created_at") val createdAt: String,
) {
    /**
     * These fall back to an empty string when comic is null.
     */
    val comicTitle: String get() = comic?.title ?: ""
    val comicSlug: String get() = comic?.slug ?: ""
    val cover: String get() = comic?.cover ?: ""
    /**
     * For example, an amount of 12.5 renders as "¥12.50".
     */
    val formattedPrice: String get() = "¥%.2f".format(amount)
    val formattedOriginalPrice: String get() = "¥%.2f".format(originalPrice)
    /**
     * Both conditions must hold, so a positive discount with the default originalPrice of 0.0
     * still gives false.
     */
    val hasDiscount: Boolean get() = discount > 0 && originalPrice > amount
}
