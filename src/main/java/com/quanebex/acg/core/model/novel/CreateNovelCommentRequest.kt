/*
 * Serializable body for posting a novel comment, optionally naming a parent comment, sent as
 * parent_comment_id.
 */
package com.quanebex.acg.core.model.novel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateNovelCommentRequest(
    val content: String,
    @SerialName("parent_comment_id")
    val parentCommentId: String? = null
)
