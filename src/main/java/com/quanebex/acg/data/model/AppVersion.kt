package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A released app version as the update check returns it. */
@Serializable
data class AppVersion(
    val version: String = "",
    val title: String = "",
    val description: String = "",
    @SerialName("download_url") val downloadUrl: String = "",
    @SerialName("file_size") val fileSize: Long = 0,
    @SerialName("update_type") val updateType: String = "",
)
