/*
 * Declares comment endpoints shared by several content kinds as Retrofit suspend functions; the
 * type argument fills the first path segment, so for type t and id 7 the list call targets
 * t/7/comments.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.Comment
import com.quanebex.acg.data.model.CreateCommentRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Multi-type comment API. The `{type}` path segment selects which kind of content
 * the comments belong to.
 */
interface CommentApi {

    @GET("{type}/{id}/comments")
    suspend fun list(
        @Path("type") type: String,
        @Path("id") id: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): CommentListResponse<Comment>

    @POST("{type}/{id}/comments")
    suspend fun post(
        @Path("type") type: String,
        @Path("id") id: String,
        @Body request: CreateCommentRequest,
    ): SingleResponse<Comment>

    /**
     * A comment is liked by its own id under the type segment, without the parent content id.
     */
    @POST("{type}/comments/{commentId}/like")
    suspend fun toggleLike(
        @Path("type") type: String,
        @Path("commentId") commentId: String,
    ): CommentLikeStatusResponse

    /**
     * Takes no type argument; the path is fixed to the user's game comments.
     */
    @GET("user/game-comments")
    suspend fun myGameComments(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): CommentListResponse<Comment>
}
