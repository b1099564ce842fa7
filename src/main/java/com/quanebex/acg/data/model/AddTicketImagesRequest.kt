/*
 * Request body whose list of image URLs serializes under the key image_urls.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddTicketImagesRequest(
    @SerialName("image_urls")
    val imageUrls: List<String>,
)
