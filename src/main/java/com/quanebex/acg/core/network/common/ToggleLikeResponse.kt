package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

/**
 * Only the nested "data" object is read; the shortcut getters have no backing field.
 */
@Serializable
data class ToggleLikeResponse(
    val data: ToggleLikeData
) {
    // Shortcuts to the wrapped data; computed, so not serialized
    val likeCount: Long
        get() = data.likeCount

    val isLiked: Boolean
        get() = data.isLiked
}
