/*
 * Describes a category as a serializable tree node; snake_case JSON keys map to camelCase
 * properties, and nested subcategories form the tree.
 */
package com.quanebex.acg.data.model

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults fill any field missing from the input, so a missing created_at becomes DISTANT_PAST.
 */
@Serializable
data class Category(
    val id: String,
    val name: String,
    val slug: String,
    val description: String = "",
    val picture: String? = null,
    @SerialName("parent_id") val parentId: String? = null,
    val sort: Int = 0,
    val depth: Int = 0,
    @SerialName("item_count") val itemCount: Int = 0,
    val status: String = "ACTIVE",
    @SerialName("created_at") val createdAt: Instant = Instant.DISTANT_PAST,
    val children: List<Category> = emptyList()
) {
    /**
     * Requires both depth zero and no parent, so depth 0 with parentId "x" gives false.
     */
    val isTopLevel: Boolean get() = depth == 0 && parentId == null
}
