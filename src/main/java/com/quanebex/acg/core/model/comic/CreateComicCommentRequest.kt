/*
 * Serializable payload for posting a comic comment: content plus an optional parent_comment_id,
 * which defaults to null when omitted.
 */
package com.quanebex.acg.core.model.comic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateComicCommentRequest(
    val content: String,
    @SerialName("parent_comment_id") val parentCommentId: String? = null
)
