/*
 * Serializable order payload whose single field is encoded under the JSON key comic_id.
 */
package com.quanebex.acg.core.model.comic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateComicOrderRequest(
    @SerialName("comic_id") val comicId: String
)
