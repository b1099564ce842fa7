/*
 * Comment request body: content plus an optional parent_comment_id that defaults to null.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateCommentRequest(
    val content: String,
    @SerialName("parent_comment_id") val parentCommentId: String? = null
)
