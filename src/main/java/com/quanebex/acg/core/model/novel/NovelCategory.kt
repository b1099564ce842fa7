/*
 * Serializable novel category whose serialized field names equal its property names, since no
 * SerialName overrides them.
 */
package com.quanebex.acg.core.model.novel

import kotlinx.serialization.Serializable

@Serializable
data class NovelCategory(
    val id: String,
    val name: String,
    val slug: String
)
