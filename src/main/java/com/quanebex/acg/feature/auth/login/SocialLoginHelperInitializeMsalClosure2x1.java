/*
 * Logs a failed MSAL setup and resumes the waiting coroutine with that exception wrapped as a
 * failed Kotlin Result.
 */
package com.quanebex.acg.feature.auth.login;

import android.util.Log;

import com.microsoft.identity.client.exception.MsalException;

import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class SocialLoginHelperInitializeMsalClosure2x1 {
    public final Continuation continuation;

    public SocialLoginHelperInitializeMsalClosure2x1(Continuation continuation) {
        this.continuation = continuation;
    }

    public final void onError(MsalException exception) {
        Log.e("SocialLoginHelper", "MSAL 初始化失败", exception);
        // Wrapping the exception in Result.Failure makes the suspended caller rethrow it when it
        // resumes.
        Result.Failure failure = new Result.Failure(exception);
        continuation.resumeWith(failure);
    }
}
