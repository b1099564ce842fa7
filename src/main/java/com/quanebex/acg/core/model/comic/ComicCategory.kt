/*
 * A serializable comic category record holding three required strings: id, name and slug.
 */
package com.quanebex.acg.core.model.comic

import kotlinx.serialization.Serializable

@Serializable
data class ComicCategory(
    val id: String,
    val name: String,
    val slug: String
)
