package com.quanebex.acg.core.model.novel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 章节导航信息
 */
@Serializable
data class NovelChapterNavigation(
    val current: NovelChapter,
    val previous: NovelChapter? = null,
    val next: NovelChapter? = null,
    @SerialName("current_index")
    val currentIndex: Int = 0,
    @SerialName("total_count")
    val totalCount: Int = 0,
) {
    /** 是否有下一章 */
    val hasNext: Boolean get() = next != null
    /** 是否有上一章 */
    val hasPrevious: Boolean get() = previous != null
}
