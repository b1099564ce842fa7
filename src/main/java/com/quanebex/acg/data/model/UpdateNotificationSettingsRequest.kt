/*
 * Carries per-category push-notification flags as a serializable request body.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each flag defaults to null, and defaults are omitted from output unless the Json instance
 * enables encodeDefaults.
 */
@Serializable
data class UpdateNotificationSettingsRequest(
    @SerialName("game_push") val gamePush: Boolean? = null,
    @SerialName("comic_push") val comicPush: Boolean? = null,
    @SerialName("novel_push") val novelPush: Boolean? = null,
    @SerialName("anime_push") val animePush: Boolean? = null
)
