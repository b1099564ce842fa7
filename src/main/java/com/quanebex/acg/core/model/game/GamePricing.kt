/*
 * Describes a game's price, its per-tier discounts and its free flags, decoded by
 * kotlinx.serialization with snake_case JSON keys mapped onto these properties.
 */
package com.quanebex.acg.core.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let JSON that lacks any key still decode; absent discounts stay null and absent free
 * flags become false.
 */
@Serializable
data class GamePricing(
    val id: String = "",
    val name: String = "",
    val price: String = "",
    @SerialName("vip_discount") val vipDiscount: String? = null,
    @SerialName("vip_free") val vipFree: Boolean = false,
    @SerialName("svip_discount") val svipDiscount: String? = null,
    @SerialName("svip_free") val svipFree: Boolean = false,
    @SerialName("member_discount") val memberDiscount: String? = null,
    @SerialName("member_free") val memberFree: Boolean = false,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("updated_at") val updatedAt: String = ""
)
