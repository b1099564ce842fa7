/*
 * Serializable record pairing a type and id string with the AuthToken held in its attributes.
 */
package com.quanebex.acg.core.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class TokenResource(
    val type: String,
    val id: String,
    val attributes: AuthToken,
)
