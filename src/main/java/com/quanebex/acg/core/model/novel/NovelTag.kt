/*
 * Serializable novel tag whose id, name and slug are all required.
 */
package com.quanebex.acg.core.model.novel

import kotlinx.serialization.Serializable

@Serializable
data class NovelTag(
    val id: String,
    val name: String,
    val slug: String
)
