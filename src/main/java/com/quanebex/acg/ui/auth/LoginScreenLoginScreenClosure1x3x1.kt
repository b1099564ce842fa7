/*
 * Wraps LoginViewModel.onIdentifier as a single-string callback for the identifier field.
 */
package com.quanebex.acg.ui.auth

internal class LoginScreenLoginScreenClosure1x3x1(
    private val receiver: LoginViewModel
) : (String) -> Unit {
    override fun invoke(identifier: String) = receiver.onIdentifier(identifier)
}
