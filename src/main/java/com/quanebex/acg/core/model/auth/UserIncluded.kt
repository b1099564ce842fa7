/*
 * Serializable record pairing a type and id string with the AuthUserInfo held in its attributes.
 */
package com.quanebex.acg.core.model.auth

import com.quanebex.acg.data.model.AuthUserInfo
import kotlinx.serialization.Serializable

@Serializable
data class UserIncluded(
    val type: String,
    val id: String,
    val attributes: AuthUserInfo,
)
