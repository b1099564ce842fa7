/*
 * Deserializes a token refresh reply and exposes the access token, refresh token and expiry, which
 * are nested under data.attributes, as top-level getters.
 */
package com.quanebex.acg.core.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResponse(val data: TokenResource) {
    val accessToken get() = data.attributes.accessToken
    val refreshToken get() = data.attributes.refreshToken
    val expiresIn get() = data.attributes.expiresIn
}
