/*
 * Body that confirms a QR login: the session id plus the token returned by the scan step.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmQrLoginRequest(
    @SerialName("session_id") val sessionId: String,
    @SerialName("scan_token") val scanToken: String,
)
