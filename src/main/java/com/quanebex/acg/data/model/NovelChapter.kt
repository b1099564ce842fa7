/*
 * Models one novel chapter decoded from snake_case JSON; every field has a default, so absent keys
 * decode as empty or zero.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NovelChapter(
    val id: String = "",
    @SerialName("novel_id") val novelId: String = "",
    val title: String = "",
    val sort: Int = 0,
    val content: String = "",
    @SerialName("word_count") val wordCount: Int = 0,
    /** 后端 is_locked 字段 */
    @SerialName("is_locked") val isLocked: Boolean = false,
    /** 是否可查看 */
    @SerialName("is_viewable") val isViewable: Boolean = false,
    /** 是否有阅读权限 */
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("prev_chapter") val prevChapter: Int = 0,
    @SerialName("next_chapter") val nextChapter: Int = 0
) {
    /**
     * Zero, the default for a missing prev_chapter, or any negative value means there is no
     * earlier chapter.
     */
    val hasPrevious get() = prevChapter > 0
    /**
     * Same rule for next_chapter: 5 gives true, 0 gives false.
     */
    val hasNext get() = nextChapter > 0
}
