/*
 * Wraps the toggle outcome under a `data` key, and the getters below forward its two fields.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

@Serializable
data class ToggleFavoriteResponse(
    val data: ToggleFavoriteData,
) {
    /**
     * These have no backing fields, so kotlinx.serialization skips them.
     */
    val isFavorited: Boolean
        get() = data.isFavorited

    val favoriteCount: Long
        get() = data.favoriteCount
}
