/*
 * Holds an id, name and slug as strings; none has a default, so decoding needs all three.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SimpleTag(
    val id: String,
    val name: String,
    val slug: String
)
