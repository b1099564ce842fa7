package com.quanebex.acg.data.auth

import android.app.Activity
import androidx.credentials.exceptions.GetCredentialUnsupportedException

/**
 * Stand-in for the Google (Credential Manager) and Microsoft (MSAL) sign-in services, which are not
 * rebuilt here: no sign-in provider is reachable, so each sign-in fails the way an unsupported
 * device does. Password login does not use it.
 */
object SocialLoginHelper {
    /** Returns a Google ID token; the stand-in has none. */
    suspend fun signInWithGoogle(activity: Activity): String =
        throw GetCredentialUnsupportedException("Google sign-in is not available")

    suspend fun initializeMsal(activity: Activity) {}

    /** Returns the Microsoft tokens; the stand-in has none. */
    suspend fun signInWithMicrosoft(activity: Activity): MicrosoftAuthTokens =
        throw UnsupportedOperationException("Microsoft 登录不可用")
}
