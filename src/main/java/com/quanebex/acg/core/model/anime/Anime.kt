/*
 * Describes one anime as decoded with kotlinx.serialization, where @SerialName maps snake_case
 * JSON keys onto the properties. Every field except title and slug has a default, so keys missing
 * from the payload still decode. The computed getters derive display labels, price and access from
 * the stored fields without changing them.
 */
package com.quanebex.acg.core.model.anime

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because the kotlin.time Instant is experimental; the three timestamps fall
 * back to epoch zero when absent.
 */
@OptIn(ExperimentalTime::class)
@Serializable
data class Anime(
    val id: String = "",
    val title: String,
    val slug: String,
    val description: String = "",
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
    @SerialName("is_purchased") val isPurchased: Boolean = false,
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("created_at") val createdAt: Instant = Instant.fromEpochMilliseconds(0),
    @SerialName("updated_at") val updatedAt: Instant = Instant.fromEpochMilliseconds(0),
    @SerialName("published_at") val publishedAt: Instant = Instant.fromEpochMilliseconds(0),
    @SerialName("is_liked") val isLiked: Boolean? = null,
    @SerialName("is_favorited") val isFavorited: Boolean? = null,
    val category: AnimeCategory? = null,
    val tags: List<AnimeTag> = emptyList(),
    val pricing: AnimePricing? = null,
    @SerialName("current_price") val currentPrice: String? = null
) {
    val categoryName: String get() = category?.name ?: ""
    
    // A blank currentPrice is skipped just like a null one, falling back to pricing.price and then
    // "0"; for example, currentPrice " " with pricing null yields "0".
    val effectivePrice: String get() = currentPrice?.takeIf { it.isNotBlank() }
        ?: pricing?.price
        ?: "0"
    
    val featureTags: List<String>
        get() = buildList {
            if (isVipOnly) add("VIP")
            if (isCompleted) add("完结")
            // A year of 0, the default, adds no year tag.
            if (year > 0) add("${year}年")
        }
    
    val statusText: String
        get() {
            // Completed shows the total episode count, ongoing the latest; isCompleted false with
            // currentEpisode 5 gives "连载中 · 已更新5集".
            val count = if (isCompleted) episodeCount else currentEpisode
            val action = if (isCompleted) "已完结 · 全" else "连载中 · 已更新"
            return "$action${count}集"
        }
    
    // A null pricing counts as free; otherwise only the exact strings "0" and "0.00" match.
    val isFree: Boolean get() = pricing == null || pricing.price == "0" || pricing.price == "0.00"
    // Either flag alone is enough to count as owned.
    val isOwned: Boolean get() = hasAccess || isPurchased
}
