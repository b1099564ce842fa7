/*
 * Serializable request body that carries the old and new password under snake_case serial names.
 */
package com.quanebex.acg.core.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    @SerialName("old_password") val oldPassword: String,
    @SerialName("new_password") val newPassword: String,
)
