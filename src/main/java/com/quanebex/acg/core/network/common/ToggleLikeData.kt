/*
 * Carries the like state and count that a toggle-like reply wraps, decoded from snake_case JSON
 * keys.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so JSON missing either key fails to decode.
 */
@Serializable
data class ToggleLikeData(
    @SerialName("is_liked")
    val isLiked: Boolean,
    @SerialName("like_count")
    val likeCount: Long
)
