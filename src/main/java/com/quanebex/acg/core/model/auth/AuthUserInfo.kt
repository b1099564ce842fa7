package com.quanebex.acg.core.model.auth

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
)
