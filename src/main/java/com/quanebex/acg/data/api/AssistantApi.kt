/*
 * Retrofit suspend endpoints for the support assistant. chat posts a request body together with a
 * caller-supplied Idempotency-Key header. getUploadUrl asks for an upload target for a file, given
 * its name, type and size.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.AssistantChatRequest
import com.quanebex.acg.data.model.AssistantReply
import com.quanebex.acg.data.model.AssistantUploadUrl
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** 客服助手：对话（带 Idempotency-Key）与图片上传地址。 */
interface AssistantApi {

    @POST("assistant/chat")
    suspend fun chat(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: AssistantChatRequest
    ): SingleResponse<AssistantReply>

    /**
     * Returns the upload target as is, while chat wraps its reply in SingleResponse.
     */
    @GET("assistant/upload-url")
    suspend fun getUploadUrl(
        @Query("file_name") fileName: String,
        @Query("content_type") contentType: String,
        @Query("file_size") fileSize: Long
    ): AssistantUploadUrl
}
