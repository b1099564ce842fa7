/*
 * Holds the outcome of toggling a favorite, mapping the snake_case JSON keys onto Kotlin
 * properties.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleFavoriteData(
    @SerialName("is_favorited") val isFavorited: Boolean,
    @SerialName("favorite_count") val favoriteCount: Long,
)
