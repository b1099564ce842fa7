package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the JSON; role falls back to "user", avatar and nickname
 * to null.
 */
@Serializable
data class AuthUserInfo(
    val username: String,
    val email: String,
    val avatar: String? = null,
    val nickname: String? = null,
    val role: String = "user"
) {
    /** The nickname when one is set, else the username. */
    val displayName: String get() = nickname?.takeIf { it.isNotBlank() } ?: username
}
