/*
 * Models one game comment or reply as it arrives in serialized form, adding a derived reply flag
 * and a display label for the author's role.
 */
package com.quanebex.acg.core.model.game

import com.quanebex.acg.data.model.ReplyToUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in any field missing from the
 * input; keys use the snake_case names given by SerialName.
 */
@Serializable
data class GameComment(
    val id: String = "",

    @SerialName("game_id")
    val gameId: String = "",

    @SerialName("game_title")
    val gameTitle: String = "",

    @SerialName("game_slug")
    val gameSlug: String = "",

    @SerialName("user_id")
    val userId: String = "",

    @SerialName("username")
    val username: String = "",

    @SerialName("user_avatar")
    val userAvatar: String? = null,

    @SerialName("user_role")
    val userRole: String = "MEMBER",

    @SerialName("content")
    val content: String = "",

    @SerialName("parent_comment_id")
    val parentCommentId: String? = null,

    @SerialName("reply_to_user")
    val replyToUser: ReplyToUser? = null,

    @SerialName("like_count")
    val likeCount: Int = 0,

    @SerialName("reply_count")
    val replyCount: Int = 0,

    @SerialName("is_liked")
    val isLiked: Boolean = false,

    @SerialName("is_top")
    val isTop: Boolean = false,

    @SerialName("created_at")
    val createdAt: String = ""
) {
    /**
     * Only a null parent counts as top-level; an empty-string parent id still marks the comment as
     * a reply.
     */
    val isReply: Boolean get() = parentCommentId != null

    /**
     * Unknown role codes, including lowercase forms such as "admin", yield an empty label; VIP and
     * SVIP pass through unchanged.
     */
    val userRoleDisplayName: String
        get() = when (userRole) {
            "MEMBER" -> "用户"
            "SUPERADMIN" -> "超管"
            "VIP" -> "VIP"
            "SVIP" -> "SVIP"
            "ADMIN" -> "管理员"
            else -> ""
        }
}
