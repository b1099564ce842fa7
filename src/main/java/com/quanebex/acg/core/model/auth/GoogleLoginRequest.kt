/*
 * Holds one ID token, serialized to JSON under the key id_token.
 */
package com.quanebex.acg.core.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleLoginRequest(
    @SerialName("id_token") val idToken: String
)
