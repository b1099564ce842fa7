/*
 * Holds one comment decoded by kotlinx.serialization, mapping snake_case JSON keys to properties.
 * Every field has a default, so a response missing keys still decodes. roleLabel turns the raw
 * role into a display label.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null parentCommentId or replyToUser means the JSON left that key out or sent null.
 */
@Serializable
data class Comment(
    @SerialName("id") val id: String = "",
    @SerialName("user_id") val userId: String = "",
    @SerialName("username") val username: String = "",
    @SerialName("user_avatar") val userAvatar: String? = null,
    @SerialName("user_role") val userRole: String = "MEMBER",
    @SerialName("content") val content: String = "",
    @SerialName("parent_comment_id") val parentCommentId: String? = null,
    @SerialName("reply_to_user") val replyToUser: ReplyToUser? = null,
    @SerialName("like_count") val likeCount: Int = 0,
    @SerialName("reply_count") val replyCount: Int = 0,
    @SerialName("is_liked") val isLiked: Boolean = false,
    @SerialName("is_top") val isTop: Boolean = false,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("game_id") val gameId: String = "",
    @SerialName("game_title") val gameTitle: String = "",
    @SerialName("game_slug") val gameSlug: String = "",
    @SerialName("reply_to_content") val replyToContent: String = ""
) {
    /**
     * Has no backing field, so it is not serialized and is recomputed on each access. Roles not
     * listed, including the MEMBER default, give an empty label; ADMIN gives 管理员.
     */
    val roleLabel: String get() = when (userRole) {
        "SUPERADMIN" -> "超管"
        "ADMIN" -> "管理员"
        "VIP" -> "VIP"
        "SVIP" -> "SVIP"
        else -> ""
    }
}
