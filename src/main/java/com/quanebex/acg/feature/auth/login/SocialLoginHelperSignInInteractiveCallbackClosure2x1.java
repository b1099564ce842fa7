/*
 * Bridges MSAL's interactive sign-in callbacks into a suspended coroutine. The stored continuation
 * is resumed exactly once per callback. An error resumes it with a failed Result. A success
 * resumes it with the account's tokens.
 */
package com.quanebex.acg.feature.auth.login;

import android.util.Log;

import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;

import java.util.Objects;

import com.quanebex.acg.data.auth.MicrosoftAuthTokens;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class SocialLoginHelperSignInInteractiveCallbackClosure2x1 implements SilentAuthenticationCallback {
    public final Continuation continuation;

    public SocialLoginHelperSignInInteractiveCallbackClosure2x1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(MsalException msalException) {
        Log.e("SocialLoginHelper", "Microsoft 交互式登录失败", msalException);
        Result.Failure failure = new Result.Failure(msalException);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onSuccess(IAuthenticationResult authenticationResult) {
        Log.d("SocialLoginHelper", "Microsoft 交互式登录成功");
        // The ID token may be null, so it is only logged as present or absent and passed on
        // unchecked.
        String idToken = authenticationResult.getAccount().getIdToken();
        Log.d("SocialLoginHelper", "Microsoft ID Token 可用: " + (idToken != null));
        // The access token and account id are required; if either is null, requireNonNull throws
        // NullPointerException inside this callback.
        MicrosoftAuthTokens tokens = new MicrosoftAuthTokens(idToken, Objects.requireNonNull(authenticationResult.getAccessToken()),
                Objects.requireNonNull(authenticationResult.getAccount().getId()));
        // A successful Kotlin Result is the bare value, so passing the tokens directly resumes the
        // caller normally.
        this.continuation.resumeWith(tokens);
    }
}
