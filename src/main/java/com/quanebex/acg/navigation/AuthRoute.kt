/*
 * Declares a closed, serializable set of authentication destinations under Route; objects carry no
 * arguments, while the data classes serialize their fields.
 */
package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface AuthRoute : Route {
    @Serializable
    data object Login : AuthRoute

    @Serializable
    data object Register : AuthRoute

    /**
     * email defaults to null, so this route can be created without an address.
     */
    @Serializable
    data class ForgotPassword(val email: String? = null) : AuthRoute

    @Serializable
    data object Onboarding : AuthRoute

    @Serializable
    data object QRScanner : AuthRoute

    @Serializable
    data class QRLogin(val sessionId: String) : AuthRoute
}
