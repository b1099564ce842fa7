/*
 * Serializable registration body that carries the account credentials plus a verification code,
 * written under the snake_case key verification_code.
 */
package com.quanebex.acg.core.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val username: String,
    val email: String,
    val password: String,
    @SerialName("verification_code") val verificationCode: String,
)
