/*
 * Holds one novel chapter as decoded from snake_case JSON, with computed flags for moving to
 * neighbouring chapters.
 */
package com.quanebex.acg.core.model.novel

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let a payload that omits a key still decode. A missing created_at becomes
 * Instant.DISTANT_PAST, and the opt-in is needed because kotlin.time.Instant is experimental.
 */
@OptIn(ExperimentalTime::class)
@Serializable
data class NovelChapter(
    val id: String,
    @SerialName("novel_id") val novelId: String,
    @SerialName("novel_slug") val novelSlug: String = "",
    @SerialName("novel_title") val novelTitle: String = "",
    val title: String,
    val sort: Int,
    val content: String = "",
    @SerialName("word_count") val wordCount: Int = 0,
    @SerialName("is_free") val isFree: Boolean = false,
    @SerialName("is_locked") val isLocked: Boolean = false,
    @SerialName("is_viewable") val isViewable: Boolean = false,
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("prev_chapter") val prevChapter: Int = 0,
    @SerialName("next_chapter") val nextChapter: Int = 0,
    @SerialName("created_at") val createdAt: Instant = Instant.DISTANT_PAST,
) {
    /**
     * A neighbour exists only when its number is positive. The default 0 and any negative value
     * mean none, so nextChapter = 0 gives false.
     */
    val hasNext: Boolean get() = nextChapter > 0
    /**
     * Follows the same positive-only rule as hasNext.
     */
    val hasPrevious: Boolean get() = prevChapter > 0
}
