package com.quanebex.acg.core.network.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 评论点赞状态响应 */
@Serializable
data class CommentLikeStatusResponse(
    @SerialName("is_liked") val isLiked: Boolean,
    @SerialName("like_count") val likeCount: Int,
)
