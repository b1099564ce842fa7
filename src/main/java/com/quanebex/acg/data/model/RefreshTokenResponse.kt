/*
 * Parses a token-refresh reply and lifts both tokens out of the nested data attributes.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResponse(
    val data: TokenResource
) {
    val accessToken: String get() = data.attributes.accessToken
    val refreshToken: String get() = data.attributes.refreshToken
}
