package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 版本下载链接响应
 */
@Serializable
data class GameVersionDownloadUrl(
    @SerialName("download_url")
    val downloadUrl: String = "",

    @SerialName("expires_in")
    val expiresIn: Int? = null
)
