package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page image of a comic chapter; width and height are 0 when unknown. */
@Serializable
data class ComicPage(
    val id: String = "",
    @SerialName("page_number") val pageNumber: Int = 0,
    @SerialName("image_url") val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
)
