/*
 * Flattens the scan resource's attributes into direct getters; scanToken is the value the confirm
 * request needs.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ScanQrCodeResponse(
    val data: ScanQrResource,
) {
    val scanToken: String get() = data.attributes.scanToken
    val deviceInfo: String get() = data.attributes.deviceInfo
    val maskedIp: String get() = data.attributes.maskedIp
}
