/*
 * Carries an identifier and a password, plus an optional loginType that is serialized as
 * login_type and defaults to null.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val identifier: String,
    val password: String,
    @SerialName("login_type") val loginType: String? = null
)
