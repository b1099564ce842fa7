/*
 * Response metadata; a missing message decodes as null and a missing success decodes as true.
 */
package com.quanebex.acg.core.model.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceResponseMeta(
    val message: String? = null,
    val success: Boolean = true
)
