/*
 * An order for a whole anime, or for one episode when episodeNo is non-null, that can be turned
 * into a display row.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An anime order (whole anime, or one episode when episodeNo is set). */
@Serializable
data class AnimeOrder(
    @SerialName("order_no") val orderNo: String = "",
    @SerialName("anime_id") val animeId: String = "",
    @SerialName("episode_no") val episodeNo: Int? = null,
    val amount: Double = 0.0,
    @SerialName("original_price") val originalPrice: Double = 0.0,
    val anime: OrderContentInfo? = null,
    @SerialName("created_at") val createdAt: String = ""
) {
    /**
     * Prefers the embedded anime's id, falling back to animeId. For example, with anime null and
     * animeId "a1" the id is "a1", and title and cover are "".
     */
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
