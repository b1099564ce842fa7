/*
 * Holds an id, name and slug as strings; decoding fails if any of the three is missing.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SimpleCategory(
    val id: String,
    val name: String,
    val slug: String
)
