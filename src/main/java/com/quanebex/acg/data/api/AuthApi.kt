/*
 * Retrofit suspend endpoints for signing in and managing tokens. Password, register and social
 * logins all return an AuthResponse carrying the token pair. Refresh returns its own response type
 * and is called by TokenRefresher. QR login runs in three steps keyed by a session id: scan
 * returns a scan token, then confirm sends the session id with that token, or cancel sends the
 * session id alone.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.AuthResponse
import com.quanebex.acg.data.model.CancelQrLoginRequest
import com.quanebex.acg.data.model.ConfirmQrLoginRequest
import com.quanebex.acg.data.model.GoogleLoginRequest
import com.quanebex.acg.data.model.LoginRequest
import com.quanebex.acg.data.model.MessageResponse
import com.quanebex.acg.data.model.MicrosoftLoginRequest
import com.quanebex.acg.data.model.RefreshTokenRequest
import com.quanebex.acg.data.model.RefreshTokenResponse
import com.quanebex.acg.data.model.RegisterRequest
import com.quanebex.acg.data.model.ResetPasswordRequest
import com.quanebex.acg.data.model.ScanQrCodeRequest
import com.quanebex.acg.data.model.ScanQrCodeResponse
import com.quanebex.acg.data.model.SendVerificationCodeRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 认证相关 API（登录、注册、刷新、登出、第三方登录、验证码、重置密码、扫码登录）。
 */
interface AuthApi {
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): AuthResponse

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): AuthResponse

    /**
     * TokenRefresher treats a 4xx answer here as rejected, and a 5xx answer or an IOException as
     * transient.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): RefreshTokenResponse

    /**
     * Takes no parameters.
     */
    @POST("auth/logout")
    suspend fun logout(): MessageResponse

    @POST("auth/google")
    suspend fun loginWithGoogle(@Body request: GoogleLoginRequest): AuthResponse

    @POST("auth/microsoft")
    suspend fun loginWithMicrosoft(@Body request: MicrosoftLoginRequest): AuthResponse

    @POST("auth/send-verification-code")
    suspend fun sendVerificationCode(@Body request: SendVerificationCodeRequest): MessageResponse

    @POST("auth/reset-password")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): MessageResponse

    /**
     * Must come before confirm, because confirm needs the scanToken this call returns.
     */
    @POST("auth/qr-login/scan")
    suspend fun scanQrCode(@Body request: ScanQrCodeRequest): ScanQrCodeResponse

    @POST("auth/qr-login/confirm")
    suspend fun confirmQrLogin(@Body request: ConfirmQrLoginRequest): MessageResponse

    /**
     * Needs only the session id, so no scan token is required to cancel.
     */
    @POST("auth/qr-login/cancel")
    suspend fun cancelQrLogin(@Body request: CancelQrLoginRequest): MessageResponse
}
