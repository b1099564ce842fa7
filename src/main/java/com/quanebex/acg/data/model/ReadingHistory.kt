package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

/**
 * 阅读记录
 */
@Serializable
data class ReadingHistory(
    val type: ReadingType,
    val contentId: String,
    val slug: String = "",
    val title: String,
    val cover: String = "",
    val chapterNumber: Int,
    val chapterTitle: String = "",
    val updatedAt: Long = 0
)
