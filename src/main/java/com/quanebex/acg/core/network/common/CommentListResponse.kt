/*
 * Decodes one page of comments; when a field is missing, the comments default to an empty list and
 * the metadata to null.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

@Serializable
data class CommentListResponse<T>(
    val data: List<CommentResource<T>> = emptyList(),
    val meta: ListMeta? = null,
)
