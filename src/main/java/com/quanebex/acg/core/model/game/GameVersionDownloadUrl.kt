/*
 * Deserializes a download link and its lifetime; expiresIn defaults to 1800 when the expires_in
 * field is absent.
 */
package com.quanebex.acg.core.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameVersionDownloadUrl(
    @SerialName("download_url")
    val downloadUrl: String,
    @SerialName("expires_in")
    val expiresIn: Int = 1800
)
