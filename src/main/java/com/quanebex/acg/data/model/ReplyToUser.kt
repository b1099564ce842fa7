package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

/** The user a reply answers. */
@Serializable
data class ReplyToUser(
    val id: String = "",
    val username: String = "",
)
