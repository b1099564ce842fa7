package com.quanebex.acg.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data payload for toggle favorite response.
 */
@Serializable
data class ToggleFavoriteData(
    @SerialName("is_favorited")
    val isFavorited: Boolean,
    @SerialName("favorite_count")
    val favoriteCount: Long
)
