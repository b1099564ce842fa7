/*
 * Describes a novel as a serializable record whose snake_case JSON keys map to Kotlin properties;
 * most fields have defaults, so only title and slug must be present. Computed getters derive
 * display values and recompute them on every read. Pricing works in three steps: displayPrice uses
 * current_price unless it is blank, and otherwise uses pricing.price. isFree is true only when
 * pricing is absent, blank, "0" or "0.00". needsPurchase requires a non-free novel without access.
 */
package com.quanebex.acg.data.model

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 小说 */
@Serializable
data class Novel(
    @SerialName("id") val id: String = "",
    @SerialName("title") val title: String,
    @SerialName("slug") val slug: String,
    @SerialName("author") val author: String = "",
    @SerialName("series") val series: String = "",
    @SerialName("cover") val cover: String = "",
    @SerialName("description") val description: String = "",
    @SerialName("category_id") val categoryId: String = "",
    @SerialName("status") val status: String = "",
    @SerialName("word_count") val wordCount: Long = 0,
    @SerialName("chapter_count") val chapterCount: Int = 0,
    @SerialName("last_chapter_title") val lastChapterTitle: String = "",
    @SerialName("view_count") val viewCount: Long = 0,
    @SerialName("comment_count") val commentCount: Long = 0,
    @SerialName("like_count") val likeCount: Long = 0,
    @SerialName("favorite_count") val favoriteCount: Long = 0,
    @SerialName("is_top") val isTop: Boolean = false,
    @SerialName("is_completed") val isCompleted: Boolean = false,
    @SerialName("created_at") val createdAt: Instant = Instant.DISTANT_PAST,
    @SerialName("is_liked") val isLiked: Boolean? = null,
    @SerialName("is_favorited") val isFavorited: Boolean? = null,
    @SerialName("category") val category: SimpleCategory? = null,
    @SerialName("tags") val tags: List<SimpleTag> = emptyList(),
    // 付费相关
    @SerialName("is_purchased") val isPurchased: Boolean = false,
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("current_price") val currentPrice: String = "",
    @SerialName("pricing") val pricing: GamePricing? = null,
) {
    // Returns the raw cover string unchanged, so it is empty when the JSON lacked a cover.
    val coverUrl: String get() = cover
    // Falls back to an empty string when the category object is null.
    val categoryName: String get() = category?.name ?: ""
    // Parses the raw status string on each access, and the declared type lets the result be null.
    val novelStatus: NovelStatus? get() = NovelStatus.fromString(status)

    /** 当前展示价格：优先用 current_price，fallback 到 pricing.price */
    val displayPrice: String get() = currentPrice.ifBlank { pricing?.price ?: "" }

    /** 是否免费（无 pricing 或价格为空/0） */
    val isFree: Boolean get() = pricing == null || pricing.price.isBlank() || pricing.price == "0" || pricing.price == "0.00"

    /** 是否需要付费才能阅读 */
    val needsPurchase: Boolean get() = !isFree && !hasAccess

    /** 格式化字数显示 */
    val formattedWordCount: String
        get() = when {
            // Values are rounded to one decimal, so 123456 becomes "12.3万字".
            wordCount >= 10000 -> "${"%.1f".format(wordCount / 10000.0)}万字"
            // The 1000–9999 range can round up, so 9999 becomes "10.0千字", while 1500 becomes
            // "1.5千字".
            wordCount >= 1000 -> "${"%.1f".format(wordCount / 1000.0)}千字"
            else -> "${wordCount}字"
        }
}
