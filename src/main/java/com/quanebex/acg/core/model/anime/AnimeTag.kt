package com.quanebex.acg.core.model.anime

import kotlinx.serialization.Serializable

/**
 * 动画标签
 */
@Serializable
data class AnimeTag(
    val id: String,
    val name: String,
    val slug: String
)
