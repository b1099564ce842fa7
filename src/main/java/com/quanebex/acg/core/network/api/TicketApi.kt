/*
 * Declares the Retrofit suspend endpoints for a user's support tickets, resolved against the base
 * URL of the Retrofit instance that builds it. Every call after createTicket addresses a ticket by
 * its string publicId in the path. Through that id a caller reads the ticket, lists and posts
 * replies, asks for image upload URLs, attaches images and closes the ticket. List calls come back
 * in ListResponse and single objects in SingleResponse, while the two upload-url calls return
 * TicketImageUploadUrl unwrapped.
 */
package com.quanebex.acg.core.network.api

import com.quanebex.acg.core.model.ticket.AddTicketImagesRequest
import com.quanebex.acg.core.model.ticket.CreateTicketRequest
import com.quanebex.acg.core.model.ticket.ReplyTicketRequest
import com.quanebex.acg.core.model.ticket.Ticket
import com.quanebex.acg.core.model.ticket.TicketImageUploadUrl
import com.quanebex.acg.core.model.ticket.TicketReplyResponse
import com.quanebex.acg.core.network.common.ListResponse
import com.quanebex.acg.core.network.common.SingleResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {

    /**
     * A null status or category makes Retrofit leave that query parameter out, so no filter is
     * sent. A bare call therefore requests tickets?page=1&page_size=20.
     */
    @GET("tickets")
    suspend fun getMyTickets(
        @Query("status") status: String? = null,
        @Query("category") category: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Ticket>

    @GET("tickets/{publicId}")
    suspend fun getTicketDetail(
        @Path("publicId") publicId: String,
    ): SingleResponse<Ticket>

    @GET("tickets/{publicId}/replies")
    suspend fun getTicketReplies(
        @Path("publicId") publicId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<TicketReplyResponse>

    /**
     * The file name, MIME type and size in bytes all travel as query parameters. The size is a
     * Long, so values past Int range still fit. Unlike most calls here, the result is not wrapped
     * in SingleResponse.
     */
    @GET("tickets/{publicId}/upload-url")
    suspend fun getTicketImageUploadUrl(
        @Path("publicId") publicId: String,
        @Query("file_name") fileName: String,
        @Query("content_type") contentType: String,
        @Query("file_size") fileSize: Long,
    ): TicketImageUploadUrl

    /**
     * replyId defaults to null and is then omitted from the query, so a URL can be requested
     * without naming a reply. The file_name, content_type and file_size parameters are still
     * required.
     */
    @GET("tickets/{publicId}/replies/upload-url")
    suspend fun getTicketReplyUploadUrl(
        @Path("publicId") publicId: String,
        @Query("reply_id") replyId: Long? = null,
        @Query("file_name") fileName: String,
        @Query("content_type") contentType: String,
        @Query("file_size") fileSize: Long,
    ): TicketImageUploadUrl

    @POST("tickets")
    suspend fun createTicket(
        @Body request: CreateTicketRequest,
    ): SingleResponse<Ticket>

    /**
     * Posts the request body for an existing ticket and returns the whole ticket in
     * SingleResponse, not just the added images.
     */
    @POST("tickets/{publicId}/images")
    suspend fun addTicketImages(
        @Path("publicId") publicId: String,
        @Body request: AddTicketImagesRequest,
    ): SingleResponse<Ticket>

    @POST("tickets/{publicId}/replies")
    suspend fun replyTicket(
        @Path("publicId") publicId: String,
        @Body request: ReplyTicketRequest,
    ): SingleResponse<TicketReplyResponse>

    /**
     * Takes no body, so the action is carried by the path alone, and the ticket comes back in
     * SingleResponse.
     */
    @POST("tickets/{publicId}/close")
    suspend fun closeTicket(
        @Path("publicId") publicId: String,
    ): SingleResponse<Ticket>
}
