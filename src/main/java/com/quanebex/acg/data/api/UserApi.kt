/*
 * Declares Retrofit suspend endpoints, with paths relative to the client's base URL, for reading
 * and changing the user's account; each call runs as a coroutine and returns the decoded body.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.ChangePasswordRequest
import com.quanebex.acg.data.model.Membership
import com.quanebex.acg.data.model.MessageResponse
import com.quanebex.acg.data.model.SendEmailCodeRequest
import com.quanebex.acg.data.model.UpdateEmailRequest
import com.quanebex.acg.data.model.UpdateNotificationSettingsRequest
import com.quanebex.acg.data.model.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserApi {
    @GET("user/profile")
    suspend fun getProfile(): SingleResponse<User>

    /**
     * The membership is decoded directly, without the SingleResponse wrapper used by the profile
     * calls.
     */
    @GET("user/membership")
    suspend fun getMembership(): Membership

    @PUT("user/notification-settings")
    suspend fun updateNotificationSettings(@Body request: UpdateNotificationSettingsRequest): SingleResponse<User>

    /**
     * Replies with a plain message, not the user.
     */
    @POST("user/send-email-code")
    suspend fun sendEmailCode(@Body request: SendEmailCodeRequest): MessageResponse

    /**
     * Replies with the updated user inside SingleResponse.
     */
    @POST("user/update-email")
    suspend fun updateEmail(@Body request: UpdateEmailRequest): SingleResponse<User>

    @POST("user/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): MessageResponse
}
