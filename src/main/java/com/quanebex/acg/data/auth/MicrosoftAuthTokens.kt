package com.quanebex.acg.data.auth

/** The tokens of a Microsoft sign-in; the ID token may be missing. */
data class MicrosoftAuthTokens(
    val idToken: String?,
    val accessToken: String,
    val accountId: String,
)
