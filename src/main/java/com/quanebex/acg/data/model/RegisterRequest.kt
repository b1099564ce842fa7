/*
 * Carries sign-up fields for serialization; verificationCode is written under the key
 * verification_code.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val username: String,
    val email: String,
    val password: String,
    @SerialName("verification_code") val verificationCode: String
)
