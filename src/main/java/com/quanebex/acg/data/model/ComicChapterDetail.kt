/*
 * Describes one comic chapter for kotlinx.serialization, mapping snake_case keys onto properties,
 * with the key sort read as chapterNumber; defaults let absent keys decode as empty, zero or
 * false.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComicChapterDetail(
    val id: String = "",
    @SerialName("comic_id") val comicId: String = "",
    @SerialName("sort") val chapterNumber: Int = 0,
    val title: String = "",
    @SerialName("page_count") val pageCount: Int = 0,
    @SerialName("is_locked") val isLocked: Boolean = false,
    @SerialName("is_viewable") val isViewable: Boolean = false,
    val pages: List<ComicPage> = emptyList()
)
