/*
 * Describes a game record decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * onto properties. Most fields have defaults, so absent keys still decode, but title, name and
 * slug must be present. Missing createdAt and publishedAt fall back to the current clock time, so
 * decoding the same input twice can give different timestamps. The helper methods turn the raw
 * region, language, quality and type strings into typed values through each type's fromString.
 */
package com.quanebex.acg.data.model

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Game data model with JSON serialization
 */
@Serializable
data class Game @OptIn(ExperimentalTime::class) constructor(
    val id: String = "",

    @SerialName("title")
    val title: String,

    @SerialName("name")
    val name: String,

    @SerialName("original")
    val original: String = "",

    @SerialName("slug")
    val slug: String,

    @SerialName("author")
    val author: String = "",

    @SerialName("region")
    val region: String = "",

    @SerialName("language")
    val language: String = "",

    @SerialName("quality")
    val quality: String = "",

    @SerialName("description")
    val description: String = "",

    @SerialName("content")
    val content: String = "",

    @SerialName("update")
    val update: String = "",

    @SerialName("update_time")
    val updateTime: String = "",

    @SerialName("covers")
    val covers: List<String> = emptyList(),

    @SerialName("content_images")
    val contentImages: List<String> = emptyList(),

    @SerialName("update_images")
    val updateImages: List<String> = emptyList(),

    @SerialName("category_id")
    val categoryId: String = "",

    @SerialName("types")
    val types: List<String> = emptyList(),

    @SerialName("view_count")
    val viewCount: Long = 0,

    @SerialName("comment_count")
    val commentCount: Long = 0,

    @SerialName("like_count")
    val likeCount: Long = 0,

    @SerialName("favorite_count")
    val favoriteCount: Long = 0,

    @SerialName("sale_count")
    val saleCount: Long = 0,

    @SerialName("is_top")
    val isTop: Boolean = false,

    @SerialName("is_translated")
    val isTranslated: Boolean = false,

    @SerialName("created_at")
    val createdAt: Instant = Clock.System.now(),

    @SerialName("published_at")
    val publishedAt: Instant = Clock.System.now(),

    // Nullable fields for optional data
    @SerialName("is_liked")
    val isLiked: Boolean? = null,

    @SerialName("is_favorited")
    val isFavorited: Boolean? = null,

    @SerialName("category")
    val category: SimpleCategory? = null,

    @SerialName("tags")
    val tags: List<SimpleTag> = emptyList()
) {

    /**
     * Get primary cover URL
     */
    fun getCoverUrl(): String {
        // Falls back to an empty string when covers is empty, so callers never get null; for
        // example ["a","b"] yields "a".
        return covers.firstOrNull() ?: ""
    }

    /**
     * Get category name (convenience method)
     */
    fun getCategoryName(): String {
        // Returns an empty string when category was absent from the JSON and stayed null.
        return category?.name ?: ""
    }

    /**
     * Get game region with type safety
     */
    fun getGameRegion(): GameRegion? {
        // Passes the GameRegion.fromString result straight through, so an unrecognized region
        // string comes back as null.
        return GameRegion.fromString(region)
    }

    /**
     * Get game language with type safety
     */
    fun getGameLanguage(): GameLanguage? {
        // Same pattern as the region lookup, so an unrecognized language gives null.
        return GameLanguage.fromString(language)
    }

    /**
     * Get game quality with type safety
     */
    fun getGameQuality(): GameQuality? {
        // Same pattern again: an unrecognized quality gives null.
        return GameQuality.fromString(quality)
    }

    /**
     * Get game platforms/types with type safety
     */
    fun getPlatforms(): List<GamePlatform> {
        // mapNotNull drops every type string whose lookup yields null and keeps the order of
        // types; for ["x","y"] where only "x" is recognized, the result holds one platform.
        return types.mapNotNull { GamePlatform.fromString(it) }
    }
}
