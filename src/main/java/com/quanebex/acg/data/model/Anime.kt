/*
 * Holds one anime record decoded with kotlinx.serialization; snake_case keys map to camelCase
 * fields, and absent keys fall back to defaults that the computed properties below read.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Only title and slug lack defaults, so decoding fails without them; isLiked and isFavorited stay
 * null when absent rather than false.
 */
@Serializable
data class Anime(
    val id: String = "",
    val title: String,
    @SerialName("title_original") val titleOriginal: String = "",
    val slug: String,
    val description: String = "",
    val studio: String = "",
    val source: String = "",
    val cover: String = "",
    val fanart: String = "",
    @SerialName("category_id") val categoryId: String = "",
    val status: String = "",
    val year: Int = 0,
    val season: String = "",
    @SerialName("episode_count") val episodeCount: Int = 0,
    @SerialName("current_episode") val currentEpisode: Int = 0,
    val rating: Float = 0f,
    @SerialName("rating_count") val ratingCount: Long = 0,
    @SerialName("view_count") val viewCount: Long = 0,
    @SerialName("comment_count") val commentCount: Long = 0,
    @SerialName("like_count") val likeCount: Long = 0,
    @SerialName("favorite_count") val favoriteCount: Long = 0,
    @SerialName("is_vip_only") val isVipOnly: Boolean = false,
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
    val coverUrl: String
        get() = cover.ifEmpty { fanart }

    // Uses pricing's price when currentPrice is blank, and is empty if both are missing.
    val displayPrice: String
        get() = currentPrice.ifBlank { pricing?.price.orEmpty() }

    // Missing pricing, a blank price, or exactly "0" or "0.00" count as free.
    val isFree: Boolean
        get() = pricing == null || pricing.price.isBlank() ||
            pricing.price == "0" || pricing.price == "0.00"

    // True only when the item is not free and hasAccess is false.
    val needsPurchase: Boolean
        get() = !isFree && !hasAccess

    val categoryName: String
        get() = category?.name.orEmpty()

    // A completed show shows episodeCount, for example 全12集; an ongoing one shows currentEpisode
    // instead.
    val statusText: String
        get() = if (isCompleted) "已完结 · 全${episodeCount}集" else "连载中 · 已更新${currentEpisode}集"

    // Tags keep the order VIP, 完结, year, so a finished 2023 VIP title gives VIP, 完结, 2023年, and
    // year 0 adds no year tag.
    val featureTags: List<String>
        get() = buildList {
            if (isVipOnly) add("VIP")
            if (isCompleted) add("完结")
            if (year > 0) add("${year}年")
        }
}
