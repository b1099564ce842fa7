/*
 * Serializes a device identifier and its push token into a JSON body keyed device_id and
 * push_token.
 */
package com.quanebex.acg.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePushTokenRequest(
    @SerialName("device_id") val deviceId: String,
    @SerialName("push_token") val pushToken: String,
)
