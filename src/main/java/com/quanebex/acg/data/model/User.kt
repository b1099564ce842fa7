/*
 * The signed-in user's profile, with derived display name and role. The role string is parsed
 * through UserRole, and member status comes from comparing role levels.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's profile (user/profile). balance is the server's decimal string.
 */
@Serializable
data class User(
    val id: String = "",
    val username: String,
    val email: String = "",
    val nickname: String? = null,
    val avatar: String? = null,
    val role: String = "user",
    @SerialName("role_name") val roleName: String? = null,
    val balance: String = "0.00",
    @SerialName("game_push") val gamePush: Boolean = true,
    @SerialName("comic_push") val comicPush: Boolean = true,
    @SerialName("novel_push") val novelPush: Boolean = false,
    @SerialName("anime_push") val animePush: Boolean = true,
) {
    /**
     * A null or blank nickname, such as " ", falls back to username.
     */
    val displayName: String get() = nickname?.takeIf { it.isNotBlank() } ?: username
    /**
     * Parsed again on every read.
     */
    val userRole: UserRole get() = UserRole.fromString(role)

    /**
     * True for MEMBER and for any role whose level is at least as high.
     */
    fun isMember(): Boolean = userRole.level >= UserRole.MEMBER.level
}
