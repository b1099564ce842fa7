/*
 * Bound zero-argument function reference whose invoke casts the receiver to ChangeEmailViewModel
 * and calls sendCode, so it can be passed as a no-argument callback.
 */
package com.quanebex.acg.ui.profile.account

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChangeEmailScreenChangeEmailScreenClosure2x1x1x2x1(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, ChangeEmailViewModel::class.java, "sendCode", "sendCode()V", 0),
    Function0<Any?> {
    override fun invoke() {
        (this.receiver as ChangeEmailViewModel).sendCode()
    }
}
