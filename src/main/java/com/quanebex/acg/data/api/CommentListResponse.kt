/*
 * Comment list envelope: a missing data field decodes as an empty list, and a missing meta field
 * decodes as null.
 */
package com.quanebex.acg.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CommentListResponse<T>(
    val data: List<CommentResource<T>> = emptyList(),
    val meta: ListMeta? = null,
)
