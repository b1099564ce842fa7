/*
 * Holds a comic tag's id, name and slug for kotlinx serialization.
 */
package com.quanebex.acg.core.model.comic

import kotlinx.serialization.Serializable

@Serializable
data class ComicTag(val id: String, val name: String, val slug: String)
