/*
 * Holds one novel's pricing as decoded by kotlinx.serialization, mapping snake_case JSON keys to
 * properties; every field after price falls back to its default when the key is absent.
 */
package com.quanebex.acg.core.model.novel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Price and all discounts are strings, not numbers, so any arithmetic on them must parse them
 * first.
 */
@Serializable
data class NovelPricing(
    val id: String,
    val name: String,
    val price: String,
    @SerialName("preview_count") val previewCount: Int = 0,
    @SerialName("member_discount") val memberDiscount: String = "1.0",
    @SerialName("vip_discount") val vipDiscount: String = "1.0",
    @SerialName("svip_discount") val svipDiscount: String = "1.0",
    @SerialName("svip_free") val svipFree: Boolean = false,
    @SerialName("vip_free") val vipFree: Boolean = false,
    @SerialName("member_free") val memberFree: Boolean = false
)
