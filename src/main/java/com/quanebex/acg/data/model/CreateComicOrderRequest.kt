/*
 * Request body naming one comic, sent under the JSON key comic_id.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateComicOrderRequest(
    @SerialName("comic_id") val comicId: String
)
