package com.quanebex.acg.feature.auth.login;

import unnamed.PendingContinuation;

/**
 * Holds only the continuation; no callback method is defined on this class.
 */
public final class SocialLoginHelperSignOutMicrosoftClosure2x1 {
    public final PendingContinuation continuation;

    public SocialLoginHelperSignOutMicrosoftClosure2x1(PendingContinuation continuation) {
        this.continuation = continuation;
    }
}
