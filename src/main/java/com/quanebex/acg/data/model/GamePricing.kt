/*
 * Serializable pricing record for a game: a price string and three free-access flags, each falling
 * back to empty or false when missing.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GamePricing(
    val price: String = "",
    @SerialName("vip_free") val vipFree: Boolean = false,
    @SerialName("svip_free") val svipFree: Boolean = false,
    @SerialName("member_free") val memberFree: Boolean = false
)
