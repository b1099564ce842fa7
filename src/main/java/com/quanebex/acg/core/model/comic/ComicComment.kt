/*
 * Describes one comic comment as a serializable record whose snake_case JSON keys map to camelCase
 * properties. Two computed properties derive reply status and a role label from the stored fields.
 */
package com.quanebex.acg.core.model.comic

import com.quanebex.acg.data.model.ReplyToUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so a payload missing any key still decodes, and userRole falls
 * back to MEMBER.
 */
@Serializable
data class ComicComment(
    @SerialName("id") val id: String = "",
    @SerialName("comic_id") val comicId: String = "",
    @SerialName("comic_title") val comicTitle: String = "",
    @SerialName("comic_slug") val comicSlug: String = "",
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
    @SerialName("created_at") val createdAt: String = ""
) {
    /**
     * Counts as a reply whenever parentCommentId is non-null, even if empty; replyToUser is not
     * checked.
     */
    val isReply: Boolean get() = parentCommentId != null

    /**
     * Matching is exact and case-sensitive, so an unlisted role such as "vip" yields an empty
     * label.
     */
    val userRoleDisplayName: String
        get() = when (userRole) {
            "MEMBER" -> "用户"
            "VIP" -> "VIP"
            "SVIP" -> "SVIP"
            "ADMIN" -> "管理员"
            "SUPERADMIN" -> "超管"
            else -> ""
        }
}
