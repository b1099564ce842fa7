package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

/**
 * A sign-in answer: the token resource, with the signed-in user as the included resource.
 */
@Serializable
data class AuthResponse(
    val data: TokenResource,
    val included: List<UserIncluded> = emptyList(),
) {
    val accessToken: String get() = data.attributes.accessToken
    val refreshToken: String get() = data.attributes.refreshToken
    val isNewUser: Boolean get() = data.attributes.isNewUser
    /**
     * Takes the first included resource, or null when the answer includes none.
     */
    val user: AuthUserInfo? get() = included.firstOrNull()?.attributes
}
