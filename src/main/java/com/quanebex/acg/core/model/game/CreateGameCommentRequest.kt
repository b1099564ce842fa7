/*
 * Serializable payload of comment text plus an optional parent comment id, which defaults to null
 * and is serialized as parent_comment_id.
 */
package com.quanebex.acg.core.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGameCommentRequest(
    val content: String,
    @SerialName("parent_comment_id")
    val parentCommentId: String? = null,
)
