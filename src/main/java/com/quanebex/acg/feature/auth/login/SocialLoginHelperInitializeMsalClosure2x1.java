package com.quanebex.acg.feature.auth.login;

import android.util.Log;

import com.microsoft.identity.client.exception.MsalException;

import unnamed.PendingContinuation;
import unnamed.ResultFailure;

/**
 * Turns an MSAL initialization error into a failed result for the suspended caller; the
 * continuation is resumed once per error.
 */
public final class SocialLoginHelperInitializeMsalClosure2x1 {
    public final PendingContinuation continuation;

    public SocialLoginHelperInitializeMsalClosure2x1(PendingContinuation continuation) {
        this.continuation = continuation;
    }

    public final void onError(MsalException exception) {
        Log.e("SocialLoginHelper", "MSAL 初始化失败", exception);
        ResultFailure failure = new ResultFailure(exception);
        continuation.resumeWith(failure);
    }
}
