/*
 * Bound one-argument function reference: invoke casts the stored receiver to ChangeEmailViewModel
 * and forwards each string to onCode, so any other receiver type fails with a cast exception.
 */
package com.quanebex.acg.ui.profile.account

import kotlin.jvm.internal.FunctionReferenceImpl

/** 验证码输入回调。 */
internal class ChangeEmailScreenChangeEmailScreenClosure2x1x2x1(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ChangeEmailViewModel::class.java, "onCode", "onCode(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    override fun invoke(p0: String) {
        (this.receiver as ChangeEmailViewModel).onCode(p0)
    }
}
