/*
 * Comment record whose attributes are required; a missing type, id or replies field decodes to its
 * default, and replies reuse the Resource wrapper.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.core.network.common.Resource
import kotlinx.serialization.Serializable

@Serializable
data class CommentResource<T>(
    val type: String = "comment",
    val id: String = "",
    val attributes: T,
    val replies: List<Resource<T>> = emptyList(),
)
