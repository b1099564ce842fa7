/*
 * Serializable wrapper holding an AuthToken; type and id default to empty strings when absent.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenResource(
    val type: String = "",
    val id: String = "",
    val attributes: AuthToken
)
