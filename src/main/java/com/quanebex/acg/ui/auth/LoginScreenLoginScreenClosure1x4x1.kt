/*
 * Wraps LoginViewModel.onPassword as a single-string callback for the password field.
 */
package com.quanebex.acg.ui.auth

internal class LoginScreenLoginScreenClosure1x4x1(
    private val receiver: LoginViewModel
) : (String) -> Unit {
    override fun invoke(password: String) = receiver.onPassword(password)
}
