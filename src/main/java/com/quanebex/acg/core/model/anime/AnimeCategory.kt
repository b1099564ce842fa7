/*
 * Anime category record with id, name and slug, serializable through kotlinx.serialization.
 */
package com.quanebex.acg.core.model.anime

import kotlinx.serialization.Serializable

@Serializable
data class AnimeCategory(
    val id: String,
    val name: String,
    val slug: String
)
