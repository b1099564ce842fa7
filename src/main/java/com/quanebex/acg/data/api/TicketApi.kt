/*
 * Declares the Retrofit suspend endpoints for support tickets. They cover listing a user's
 * tickets, fetching one by its public id, creating, replying and closing. Lists come back in
 * ListResponse and single items in SingleResponse. The upload-URL endpoints take a file name,
 * content type and byte size and return a TicketImageUploadUrl. addTicketImages attaches images to
 * a ticket through a request body.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.AddTicketImagesRequest
import com.quanebex.acg.data.model.CreateTicketRequest
import com.quanebex.acg.data.model.ReplyTicketRequest
import com.quanebex.acg.data.model.Ticket
import com.quanebex.acg.data.model.TicketImageUploadUrl
import com.quanebex.acg.data.model.TicketReplyResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {

    /**
     * Retrofit leaves out a null status or category from the query, so the list is then
     * unfiltered; paging defaults to page 1 with 20 items.
     */
    @GET("tickets")
    suspend fun getMyTickets(
        @Query("status") status: String? = null,
        @Query("category") category: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Ticket>

    @GET("tickets/{publicId}")
    suspend fun getTicketDetail(
        @Path("publicId") publicId: String
    ): SingleResponse<Ticket>

    /**
     * The Idempotency-Key has no default, so every caller must supply one for each creation
     * attempt.
     */
    @POST("tickets")
    suspend fun createTicket(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CreateTicketRequest
    ): SingleResponse<Ticket>

    @GET("tickets/{publicId}/upload-url")
    suspend fun getTicketImageUploadUrl(
        @Path("publicId") publicId: String,
        @Query("file_name") fileName: String,
        @Query("content_type") contentType: String,
        @Query("file_size") fileSize: Long
    ): TicketImageUploadUrl

    /**
     * Returns the ticket in SingleResponse after the images are attached.
     */
    @POST("tickets/{publicId}/images")
    suspend fun addTicketImages(
        @Path("publicId") publicId: String,
        @Body request: AddTicketImagesRequest
    ): SingleResponse<Ticket>

    @GET("tickets/{publicId}/replies")
    suspend fun getTicketReplies(
        @Path("publicId") publicId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<TicketReplyResponse>

    /**
     * Like createTicket, a reply needs a caller-chosen Idempotency-Key header.
     */
    @POST("tickets/{publicId}/replies")
    suspend fun replyTicket(
        @Path("publicId") publicId: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: ReplyTicketRequest
    ): SingleResponse<TicketReplyResponse>

    /**
     * A null replyId is left out of the query, so this URL can be requested before a reply exists.
     */
    @GET("tickets/{publicId}/replies/upload-url")
    suspend fun getTicketReplyUploadUrl(
        @Path("publicId") publicId: String,
        @Query("reply_id") replyId: Long? = null,
        @Query("file_name") fileName: String,
        @Query("content_type") contentType: String,
        @Query("file_size") fileSize: Long
    ): TicketImageUploadUrl

    /**
     * Takes no body and returns the closed ticket in SingleResponse.
     */
    @POST("tickets/{publicId}/close")
    suspend fun closeTicket(
        @Path("publicId") publicId: String
    ): SingleResponse<Ticket>
}
