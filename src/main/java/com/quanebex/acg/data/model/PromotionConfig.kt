package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The home banner promotion; an inactive one is treated as none. */
@Serializable
data class PromotionConfig(
    @SerialName("is_active") val isActive: Boolean = false,
    val title: String = "",
    @SerialName("image_url") val imageUrl: String = "",
    @SerialName("link_url") val linkUrl: String = "",
)
