/*
 * Holds the two playback links read from manifest_url and video_url, both empty by default.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * playUrl has no backing field, so it is never serialized; a whitespace-only manifestUrl also
 * falls back to videoUrl.
 */
@Serializable
data class VideoSource(
    @SerialName("manifest_url")
    val manifestUrl: String = "",
    @SerialName("video_url")
    val videoUrl: String = ""
) {
    /** 返回最终播放链接：manifestUrl 为空白时使用 videoUrl */
    val playUrl: String
        get() = manifestUrl.ifBlank { videoUrl }
}
