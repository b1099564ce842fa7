/*
 * Holds a comment's like state; absent JSON keys fall back to false and 0.
 */
package com.quanebex.acg.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentLikeStatusResponse(
    @SerialName("is_liked") val isLiked: Boolean = false,
    @SerialName("like_count") val likeCount: Int = 0,
)
