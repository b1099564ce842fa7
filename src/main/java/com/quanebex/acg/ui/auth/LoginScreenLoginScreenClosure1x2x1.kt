/*
 * Adapts a LoginViewModel into a no-argument callback that calls logout.
 */
package com.quanebex.acg.ui.auth

internal class LoginScreenLoginScreenClosure1x2x1(
    private val receiver: LoginViewModel
) : () -> Unit {
    override fun invoke() = receiver.logout()
}
