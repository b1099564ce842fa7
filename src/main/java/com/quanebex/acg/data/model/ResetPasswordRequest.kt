/*
 * Serializable password reset body that pairs an email with a verification code and a new
 * password, both written under snake_case keys.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val email: String,
    @SerialName("verification_code") val verificationCode: String,
    @SerialName("new_password") val newPassword: String,
)
