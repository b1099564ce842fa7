package com.quanebex.acg.core.model.version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 上报更新结果请求体
 */
@Serializable
data class ReportUpdateResultRequest(
    @SerialName("version_id") val versionId: Int,
    @SerialName("device_id") val deviceId: String,
    @SerialName("from_version") val fromVersion: String,
    @SerialName("to_version") val toVersion: String,
    @SerialName("error_message") val errorMessage: String = ""
)
