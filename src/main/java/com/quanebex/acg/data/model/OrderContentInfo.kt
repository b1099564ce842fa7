/*
 * Serializable content summary; each field defaults to an empty string when missing from the
 * input.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderContentInfo(
    val id: String = "",
    val title: String = "",
    val slug: String = "",
    val cover: String = "",
)
