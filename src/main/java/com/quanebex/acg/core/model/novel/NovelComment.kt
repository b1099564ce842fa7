package com.quanebex.acg.core.model.novel

import com.quanebex.acg.data.model.ReplyToUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from snake_case JSON keys; every property has a default, so a payload missing a key
 * still decodes, with empty strings, zero counts, false flags and a MEMBER role.
 */
@Serializable
data class NovelComment(
    @SerialName("id")
    val id: String = "",
    @SerialName("novel_id")
    val novelId: String = "",
    @SerialName("novel_title")
    val novelTitle: String = "",
    @SerialName("novel_slug")
    val novelSlug: String = "",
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
     * True for any non-null parent id, including an empty string.
     */
    val isReply: Boolean get() = parentCommentId != null
    /**
     * Case-sensitive match on the raw role code; unrecognised or lowercase codes give an empty
     * label, while the default MEMBER gives 用户.
     */
    val userRoleDisplayName: String get() = when (userRole) {
        "SUPERADMIN" -> "超管"
        "ADMIN" -> "管理员"
        "VIP" -> "VIP"
        "SVIP" -> "SVIP"
        "MEMBER" -> "用户"
        else -> ""
    }

    /**
     * Declares no members; its presence lets extension functions be attached to
     * NovelComment.Companion.
     */
    companion object
}
