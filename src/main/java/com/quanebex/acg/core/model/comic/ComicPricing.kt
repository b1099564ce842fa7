/*
 * Holds a comic's price, preview count and per-tier discounts and free flags, read from snake_case
 * JSON keys.
 */
package com.quanebex.acg.core.model.comic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Price and discounts are strings; any key missing from the JSON takes its default, so discounts
 * become "1.0" and free flags false.
 */
@Serializable
data class ComicPricing(
    val id: String,
    val name: String,
    val price: String,
    @SerialName("preview_count")
    val previewCount: Int = 0,
    @SerialName("member_discount")
    val memberDiscount: String = "1.0",
    @SerialName("vip_discount")
    val vipDiscount: String = "1.0",
    @SerialName("svip_discount")
    val svipDiscount: String = "1.0",
    @SerialName("svip_free")
    val svipFree: Boolean = false,
    @SerialName("vip_free")
    val vipFree: Boolean = false,
    @SerialName("member_free")
    val memberFree: Boolean = false
)
