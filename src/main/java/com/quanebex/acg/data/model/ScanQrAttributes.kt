package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the scanning phone is shown about the computer that asks to log in.
 */
@Serializable
data class ScanQrAttributes(
    @SerialName("scan_token") val scanToken: String,
    @SerialName("device_info") val deviceInfo: String = "",
    @SerialName("masked_ip") val maskedIp: String = "",
)
