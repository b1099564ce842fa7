/*
 * Serializable card of title, slug and cover strings; the defaults let absent fields decode.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AssistantGameCard(
    val title: String = "",
    val slug: String = "",
    val cover: String = "",
)
