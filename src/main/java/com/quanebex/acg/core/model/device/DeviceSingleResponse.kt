/*
 * Wraps one DeviceRegisterResponse as data; if meta is omitted, it decodes as null.
 */
package com.quanebex.acg.core.model.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSingleResponse(
    val data: DeviceRegisterResponse,
    val meta: DeviceResponseMeta? = null
)
