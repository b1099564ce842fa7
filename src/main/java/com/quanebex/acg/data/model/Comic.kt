/*
 * Holds one comic record decoded from JSON, with snake_case keys mapped onto Kotlin names. Most
 * fields have defaults, so a missing key decodes as empty, zero, false or null. The computed
 * properties derive display text, price, purchase state, type and feature labels from the stored
 * fields on every access. Nothing is cached.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Only title and slug lack defaults, so a payload missing either one fails to decode. A missing
 * created_at becomes Instant.DISTANT_PAST. The nullable isLiked and isFavorited keep an absent
 * value apart from false.
 */
@Serializable
data class Comic(
    val id: String = "",
    val title: String,
    val slug: String,
    val authors: List<String> = emptyList(),
    val description: String = "",
    val cover: String = "",
    @SerialName("category_id") val categoryId: String = "",
    @SerialName("comic_type") val comicType: String = "",
    val status: String = "",
    @SerialName("is_3d") val is3d: Boolean = false,
    @SerialName("is_color") val isColor: Boolean = false,
    @SerialName("chapter_count") val chapterCount: Int = 0,
    @SerialName("last_chapter_name") val lastChapterName: String = "",
    @SerialName("view_count") val viewCount: Long = 0,
    @SerialName("comment_count") val commentCount: Long = 0,
    @SerialName("like_count") val likeCount: Long = 0,
    @SerialName("favorite_count") val favoriteCount: Long = 0,
    @SerialName("sale_count") val saleCount: Long = 0,
    @SerialName("is_top") val isTop: Boolean = false,
    @SerialName("is_completed") val isCompleted: Boolean = false,
    @SerialName("created_at") val createdAt: Instant = Instant.DISTANT_PAST,
    @SerialName("is_liked") val isLiked: Boolean? = null,
    @SerialName("is_favorited") val isFavorited: Boolean? = null,
    val category: SimpleCategory? = null,
    val tags: List<SimpleTag> = emptyList(),
    @SerialName("is_purchased") val isPurchased: Boolean = false,
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("current_price") val currentPrice: String = "",
    val pricing: GamePricing? = null,
) {
    /** 封面地址，直接返回 cover */
    val coverUrl: String get() = cover

    /** 以 " / " 分隔拼接的作者名称 */
    val authorsText: String get() = authors.joinToString(" / ")

    /** 有效价格：优先 currentPrice，其次 pricing.price */
    val displayPrice: String
        get() = currentPrice.ifBlank { pricing?.price ?: "" }

    /** 是否免费：无 pricing 或 price 为 0/空 */
    val isFree: Boolean
        get() = pricing == null || pricing.price.isBlank() || pricing.price == "0" || pricing.price == "0.00"

    /** 是否需要购买：非免费且 hasAccess == false */
    val needsPurchase: Boolean get() = !isFree && !hasAccess

    // Parsed again from the raw comicType string on each read.
    val comicTypeEnum: ComicType get() = ComicType.fromString(comicType)

    // Empty string when category is null.
    val categoryName: String get() = category?.name ?: ""

    // Labels are added in a fixed order of color, 3D, then completed. For example, isColor and
    // isCompleted both true with is3d false gives ["彩色", "完结"].
    val featureTags: List<String>
        get() = buildList {
            if (isColor) add("彩色")
            if (is3d) add("3D")
            if (isCompleted) add("完结")
        }
}
