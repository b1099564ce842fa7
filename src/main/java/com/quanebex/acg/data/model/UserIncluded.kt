/*
 * Serializable record of a type and id, carrying AuthUserInfo attributes; only attributes must be
 * supplied.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserIncluded(
    val type: String = "",
    val id: String = "",
    val attributes: AuthUserInfo
)
