/*
 * Describes one comic as decoded from and encoded to JSON by kotlinx.serialization: snake_case
 * keys map to properties through @SerialName, and every field except title and slug has a default,
 * so input lacking them still decodes, with timestamps falling back to Instant.DISTANT_PAST and
 * isLiked and isFavorited staying null. Read-only getters derive display values from the stored
 * fields on each access: joined authors, the category name, the parsed comic type, feature labels
 * and whether reading is open.
 */
package com.quanebex.acg.core.model.comic

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 漫画模型
 */
@OptIn(ExperimentalTime::class)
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
    @SerialName("last_chapter_sort") val lastChapterSort: Int = 0,
    @SerialName("last_chapter_name") val lastChapterName: String = "",
    @SerialName("last_update_at") val lastUpdateAt: Instant = Instant.DISTANT_PAST,
    @SerialName("view_count") val viewCount: Long = 0,
    @SerialName("comment_count") val commentCount: Long = 0,
    @SerialName("like_count") val likeCount: Long = 0,
    @SerialName("favorite_count") val favoriteCount: Long = 0,
    @SerialName("sale_count") val saleCount: Long = 0,
    @SerialName("is_top") val isTop: Boolean = false,
    @SerialName("is_completed") val isCompleted: Boolean = false,
    @SerialName("is_purchased") val isPurchased: Boolean = false,
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("created_at") val createdAt: Instant = Instant.DISTANT_PAST,
    @SerialName("updated_at") val updatedAt: Instant = Instant.DISTANT_PAST,
    @SerialName("published_at") val publishedAt: Instant = Instant.DISTANT_PAST,
    @SerialName("is_liked") val isLiked: Boolean? = null,
    @SerialName("is_favorited") val isFavorited: Boolean? = null,
    val category: ComicCategory? = null,
    val tags: List<ComicTag> = emptyList(),
    val pricing: ComicPricing? = null,
    @SerialName("current_price") val currentPrice: String? = null
) {
    /**
     * 作者字符串展示
     */
    val authorsText: String
        get() = authors.joinToString(separator = " / ")

    /**
     * 分类名称
     */
    val categoryName: String
        get() = category?.name ?: ""

    /**
     * 漫画类型展示名称
     */
    val comicTypeDisplayName: String
        get() = comicTypeEnum.displayName

    /**
     * 漫画类型转换为 Enum
     */
    val comicTypeEnum: ComicType
        get() = ComicType.fromString(comicType)

    /**
     * 获取关键特征标签（彩色、3D、完结）
     */
    val featureTags: List<String>
        get() = buildList {
            // Labels are appended in a fixed order (colour, 3D, completed), so a comic that is
            // colour and completed but not 3D yields [彩色, 完结], and a comic with none of the three
            // flags yields an empty list.
            if (isColor) add("彩色")
            if (is3d) add("3D")
            // The completed label depends only on isCompleted; the status string is not consulted
            // here.
            if (isCompleted) add("完结")
        }

    /**
     * 是否可以免费/已购阅读（有访问权限或已购买）
     */
    val isFree: Boolean
        get() = hasAccess || isPurchased
}
