/*
 * Models a novel record serialized with kotlinx.serialization, where @SerialName maps the
 * snake_case keys to camelCase properties, and defaults let keys that are absent still decode.
 * Only title and slug have no default, so both are required when decoding. The methods are derived
 * views: status parsing, category name with an empty fallback, a readable word count, and an
 * access flag.
 */
package com.quanebex.acg.core.model.novel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.um4
import unnamed.vm4

/**
 * 小说数据类
 */
@Serializable
data class Novel(
    val id: String = "",
    val title: String,
    val slug: String,
    val author: String = "",
    val series: String = "",
    val cover: String = "",
    val description: String = "",
    @SerialName("category_id") val categoryId: String = "",
    val status: String = "",
    @SerialName("word_count") val wordCount: Long = 0L,
    @SerialName("chapter_count") val chapterCount: Int = 0,
    @SerialName("last_chapter_title") val lastChapterTitle: String = "",
    @SerialName("last_chapter_updated_at") val lastChapterUpdatedAt: vm4 = um4.c(),
    @SerialName("view_count") val viewCount: Long = 0L,
    @SerialName("comment_count") val commentCount: Long = 0L,
    @SerialName("like_count") val likeCount: Long = 0L,
    @SerialName("favorite_count") val favoriteCount: Long = 0L,
    @SerialName("is_top") val isTop: Boolean = false,
    @SerialName("is_completed") val isCompleted: Boolean = false,
    @SerialName("is_purchased") val isPurchased: Boolean = false,
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("created_at") val createdAt: vm4 = um4.c(),
    @SerialName("updated_at") val updatedAt: vm4 = um4.c(),
    @SerialName("is_liked") val isLiked: Boolean? = null,
    @SerialName("is_favorited") val isFavorited: Boolean? = null,
    val category: NovelCategory? = null,
    val tags: List<NovelTag> = emptyList(),
    val pricing: NovelPricing? = null,
    @SerialName("current_price") val currentPrice: String? = null
) {
    /**
     * 获取小说状态
     */
    fun getNovelStatus(): NovelStatus = NovelStatus.fromString(status)
    
    /**
     * 获取分类名称（从关联对象）
     */
    fun getCategoryName(): String = category?.name ?: ""

    /**
     * 格式化字数显示
     */
    fun getFormattedWordCount(): String {
        // Thresholds are checked from the largest down, so the first match wins; 12345 gives
        // "1.2万字", not a 千字 result.
        return when {
            // String.format uses the default locale, so the decimal separator can differ by
            // device.
            wordCount >= 10000 -> String.format("%.1f万字", wordCount / 10000.0)
            // 1500 gives "1.5千字"; anything below 1000, including 0, prints the raw count.
            wordCount >= 1000 -> String.format("%.1f千字", wordCount / 1000.0)
            else -> "${wordCount}字"
        }
    }
    
    /**
     * 是否为免费（用于前端统一判断）
     * 基于 hasAccess 和 isPurchased 字段判断
     */
    fun isFree(): Boolean {
        // True when either flag is set; pricing and currentPrice are not consulted.
        return hasAccess || isPurchased
    }
}
