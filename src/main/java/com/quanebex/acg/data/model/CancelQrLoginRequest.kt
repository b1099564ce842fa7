/*
 * Body for cancelling a QR login, naming the session by id.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelQrLoginRequest(
    @SerialName("session_id") val sessionId: String,
)
