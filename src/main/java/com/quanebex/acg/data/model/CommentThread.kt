package com.quanebex.acg.data.model

/** A top-level comment with its replies. */
data class CommentThread(
    val comment: Comment,
    val replies: List<Comment> = emptyList(),
)
