/*
 * Holds a newly created game order, mapped by kotlinx.serialization between snake_case JSON keys
 * and these properties.
 */
package com.quanebex.acg.core.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys for defaulted properties may be absent when decoding; a missing game_id, game_title,
 * game_slug, amount or created_at makes decoding fail.
 */
@Serializable
data class GameOrderCreated(
    @SerialName("order_no")
    val orderNo: String = "",
    @SerialName("game_id")
    val gameId: String,
    @SerialName("game_title")
    val gameTitle: String,
    @SerialName("game_slug")
    val gameSlug: String,
    @SerialName("game_covers")
    val gameCovers: List<String> = emptyList(),
    @SerialName("amount")
    val amount: Double,
    @SerialName("original_price")
    val originalPrice: Double = 0.0,
    @SerialName("discount")
    val discount: Double = 0.0,
    @SerialName("created_at")
    val createdAt: String
)
