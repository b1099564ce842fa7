package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 服务器版本文件记录
 */
@Serializable
data class GameVersionFile(
    val key: String = "",
    val size: Long = 0,
    @SerialName("content_type") val contentType: String = "",
    val etag: String = "",
    @SerialName("last_modified") val lastModified: String = "",
)
