/*
 * Serializable request body holding an email address and a free-form purpose string.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SendVerificationCodeRequest(
    val email: String,
    val purpose: String,
)
