package com.quanebex.acg.data.auth

import android.app.Activity
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import com.microsoft.identity.client.exception.MsalClientException
import com.quanebex.acg.feature.auth.login.SocialLoginHelperSignInInteractiveCallbackClosure2x1
import kotlin.coroutines.suspendCoroutine

/**
 * Stand-in for the Google (Credential Manager) and Microsoft (MSAL) sign-in services, which are not
 * rebuilt here: no sign-in provider is reachable, so each sign-in fails the way an unsupported
 * device does (the Microsoft one through the app's own MSAL callback). Password login does not use it.
 */
object SocialLoginHelper {
    /** Returns a Google ID token; the stand-in has none. */
    suspend fun signInWithGoogle(activity: Activity): String =
        throw GetCredentialUnsupportedException("Google sign-in is not available")

    /**
     * Does nothing. signInWithMicrosoft needs no set-up before it.
     */
    suspend fun initializeMsal(activity: Activity) {}

    /** Returns the Microsoft tokens; the stand-in has none, so MSAL's callback gets its error. */
    suspend fun signInWithMicrosoft(activity: Activity): MicrosoftAuthTokens = suspendCoroutine {
        // The callback gets the continuation along with the error. suspendCoroutine returns only
        // once that callback resumes it.
        SocialLoginHelperSignInInteractiveCallbackClosure2x1(it)
            .onError(MsalClientException(MsalClientException.UNKNOWN_ERROR, "Microsoft 登录不可用"))
    }
}
