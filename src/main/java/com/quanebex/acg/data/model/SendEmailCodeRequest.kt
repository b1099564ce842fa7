/*
 * Request body holding a new email address, serialized under the key new_email.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendEmailCodeRequest(
    @SerialName("new_email") val newEmail: String,
)
