package com.quanebex.acg.data.interaction

/**
 * 某条内容的"收藏/点赞"交互状态。
 *
 * isFavorited / favoriteCount / isLiked / likeCount 四个字段一起维护。
 */
data class InteractionState(
    val isFavorited: Boolean = false,
    val isLiked: Boolean = false,
    val favoriteCount: Long = 0,
    val likeCount: Long = 0,
)
