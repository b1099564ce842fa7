/*
 * Push-token update body; both fields are required and serialize under the snake_case keys
 * device_id and push_token.
 */
package com.quanebex.acg.core.model.device

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushTokenUpdateRequest(
    @SerialName("device_id") val deviceId: String,
    @SerialName("push_token") val pushToken: String
)
