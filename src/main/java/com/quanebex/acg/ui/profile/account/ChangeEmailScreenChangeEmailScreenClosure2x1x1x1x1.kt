/*
 * Bound one-argument function reference: invoke casts the stored receiver to ChangeEmailViewModel
 * and forwards the string to onEmail, so any other receiver type throws a cast exception.
 */
package com.quanebex.acg.ui.profile.account

import kotlin.jvm.internal.FunctionReferenceImpl

/** 新邮箱输入回调。 */
internal class ChangeEmailScreenChangeEmailScreenClosure2x1x1x1x1(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ChangeEmailViewModel::class.java, "onEmail", "onEmail(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    override fun invoke(p0: String) {
        (this.receiver as ChangeEmailViewModel).onEmail(p0)
    }
}
