package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Upload URL for ticket images. */
@Serializable
data class TicketImageUploadUrl(
    @SerialName("upload_url") val uploadUrl: String = "",
    @SerialName("file_key") val fileKey: String = "",
    @SerialName("expires_in") val expiresIn: Int = 0,
)
