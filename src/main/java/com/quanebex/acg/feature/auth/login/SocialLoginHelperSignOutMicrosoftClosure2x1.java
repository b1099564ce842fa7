/*
 * Holds the continuation for the Microsoft sign-out step and only stores it.
 */
package com.quanebex.acg.feature.auth.login;

import kotlin.coroutines.Continuation;

public final class SocialLoginHelperSignOutMicrosoftClosure2x1 {
    public final Continuation continuation;

    public SocialLoginHelperSignOutMicrosoftClosure2x1(Continuation continuation) {
        this.continuation = continuation;
    }
}
