/*
 * Holds one novel purchase order decoded from JSON and turns it into the shared OrderDisplay type,
 * so order screens can show it without knowing the novel-specific field names.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes, leaving empty strings or
 * 0.0 instead of failing.
 */
@Serializable
data class NovelOrder(
    @SerialName("order_no") val orderNo: String = "",
    @SerialName("novel_id") val novelId: String = "",
    @SerialName("novel_title") val novelTitle: String = "",
    @SerialName("novel_cover") val novelCover: String = "",
    val amount: Double = 0.0,
    @SerialName("original_price") val originalPrice: Double = 0.0,
    @SerialName("created_at") val createdAt: String = ""
) {
    /**
     * Maps the snake_case fields onto OrderDisplay, renaming novelTitle to title and novelId to
     * navId.
     */
    fun toDisplay() = OrderDisplay(
        orderNo = orderNo,
        navId = novelId,
        title = novelTitle,
        cover = novelCover,
        createdAt = createdAt,
        amount = amount,
        originalPrice = originalPrice
    )
}
