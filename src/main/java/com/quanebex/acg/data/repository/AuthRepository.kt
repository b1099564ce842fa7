/*
 * Turns each authentication call to the server into a Result, so network or server errors reach
 * callers as failures rather than thrown exceptions. Password login, registration, Google and
 * Microsoft sign-ins pass the server's response to save, which hands the access token, refresh
 * token and user to the TokenStore. The isAuthenticated and user flows come straight from that
 * store, so they change whenever save or logout's clear runs. Verification codes, password reset
 * and the QR-code steps only call the server and never touch the store.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.api.AuthApi
import com.quanebex.acg.data.auth.TokenStore
import com.quanebex.acg.data.model.AuthResponse
import com.quanebex.acg.data.model.AuthUserInfo
import com.quanebex.acg.data.model.CancelQrLoginRequest
import com.quanebex.acg.data.model.ConfirmQrLoginRequest
import com.quanebex.acg.data.model.GoogleLoginRequest
import com.quanebex.acg.data.model.LoginRequest
import com.quanebex.acg.data.model.MicrosoftLoginRequest
import com.quanebex.acg.data.model.RegisterRequest
import com.quanebex.acg.data.model.ResetPasswordRequest
import com.quanebex.acg.data.model.ScanQrCodeRequest
import com.quanebex.acg.data.model.ScanQrCodeResponse
import com.quanebex.acg.data.model.SendVerificationCodeRequest

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.StateFlow

@Singleton
class AuthRepository @Inject constructor(
    private val api: AuthApi,
    private val store: TokenStore
) {
    /**
     * This is the store's own flow object, so observers see every save and clear without this
     * class republishing anything.
     */
    val isAuthenticated: StateFlow<Boolean> = store.isAuthenticated
    val user: StateFlow<AuthUserInfo?> = store.user

    /** The same flow as [isAuthenticated], for the callers that read it as a call. */
    @JvmName("isAuthenticatedFlow")
    fun isAuthenticated(): StateFlow<Boolean> = isAuthenticated

    /**
     * If api.login throws, save is skipped and the store keeps its previous tokens, while the
     * exception becomes the failed Result.
     */
    suspend fun login(identifier: String, password: String): Result<Unit> = runCatching {
        val r = api.login(LoginRequest(identifier, password))
        save(r)
    }

    suspend fun sendRegisterCode(email: String): Result<Unit> = runCatching {
        // The purpose string "register" tells the server which flow the code is for, and
        // sendResetCode sends "reset_password" to the same endpoint.
        api.sendVerificationCode(SendVerificationCodeRequest(email, "register"))
        Unit
    }

    suspend fun register(
        username: String,
        email: String,
        password: String,
        code: String
    ): Result<Unit> = runCatching {
        val r = api.register(
            RegisterRequest(
                username,
                email,
                password,
                code
            )
        )
        save(r)
    }

    suspend fun sendResetCode(email: String): Result<Unit> = runCatching {
        api.sendVerificationCode(SendVerificationCodeRequest(email, "reset_password"))
        Unit
    }

    suspend fun resetPassword(email: String, code: String, newPassword: String): Result<Unit> = runCatching {
        api.resetPassword(ResetPasswordRequest(email, code, newPassword))
        Unit
    }

    /**
     * Saving happens before isNewUser is read, so whenever a successful Result carries the flag
     * the tokens are already stored.
     */
    suspend fun loginWithGoogle(idToken: String): Result<Boolean> = runCatching {
        val r = api.loginWithGoogle(GoogleLoginRequest(idToken))
        save(r)
        r.isNewUser
    }

    suspend fun loginWithMicrosoft(idToken: String, accessToken: String): Result<Boolean> = runCatching {
        val r = api.loginWithMicrosoft(MicrosoftLoginRequest(idToken, accessToken))
        save(r)
        r.isNewUser
    }

    suspend fun logout() {
        // Server-side logout failures are ignored; local tokens are always cleared
        runCatching { api.logout() }
        store.clear()
    }

    suspend fun scanQrCode(sessionId: String): Result<ScanQrCodeResponse> = runCatching {
        api.scanQrCode(ScanQrCodeRequest(sessionId))
    }

    suspend fun confirmQrLogin(sessionId: String, scanToken: String): Result<Unit> = runCatching {
        api.confirmQrLogin(ConfirmQrLoginRequest(sessionId, scanToken))
        Unit
    }

    suspend fun cancelQrLogin(sessionId: String): Result<Unit> = runCatching {
        api.cancelQrLogin(CancelQrLoginRequest(sessionId))
        Unit
    }

    /**
     * Login, registration, Google and Microsoft sign-in all write their tokens through this one
     * method.
     */
    private fun save(r: AuthResponse) {
        store.save(r.accessToken, r.refreshToken, r.user)
    }
}
