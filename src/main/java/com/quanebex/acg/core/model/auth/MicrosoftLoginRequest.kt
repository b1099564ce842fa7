/*
 * Pairs an ID token with an access token, serialized under the keys id_token and access_token.
 */
package com.quanebex.acg.core.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MicrosoftLoginRequest(
    @SerialName("id_token") val idToken: String,
    @SerialName("access_token") val accessToken: String
)
