package com.quanebex.acg.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 注册设备：设备 id、推送 token、平台与机型。 */
@Serializable
data class RegisterDeviceRequest(
    @SerialName("device_id") val deviceId: String,
    @SerialName("push_token") val pushToken: String,
    val platform: String,
    @SerialName("device_model") val deviceModel: String,
)
