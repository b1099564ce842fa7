/*
 * Holds one serialized comment; when absent from input, type defaults to "comment" and replies
 * default to an empty list of Resource.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

@Serializable
data class CommentResource<T>(
    val type: String = "comment",
    val id: String,
    val attributes: T,
    val replies: List<Resource<T>> = emptyList(),
)
