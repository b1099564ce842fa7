/*
 * Serializable record pairing a string id with its ScanQrAttributes.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ScanQrResource(
    val id: String,
    val attributes: ScanQrAttributes,
)
