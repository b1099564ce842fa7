/*
 * Declares the Retrofit endpoints for comics: latest, hot, searched and filtered lists, detail by
 * id or slug, chapters, comments and replies, like and favorite actions, the user's favorite and
 * liked lists, related comics, and comic orders. Each method is a suspend call, and its path has
 * no leading slash, so Retrofit resolves it against the client's base URL. Lists come back as
 * ListResponse and single items as SingleResponse. Kotlin fills in default arguments at the call
 * site before Retrofit sees the call, so page and page_size are sent on every paged request.
 */
package com.quanebex.acg.core.network.api

import com.quanebex.acg.core.model.comic.Comic
import com.quanebex.acg.core.model.comic.ComicChapter
import com.quanebex.acg.core.model.comic.ComicChapterDetail
import com.quanebex.acg.core.model.comic.ComicComment
import com.quanebex.acg.core.model.comic.ComicOrder
import com.quanebex.acg.core.model.comic.CreateComicCommentRequest
import com.quanebex.acg.core.model.comic.CreateComicOrderRequest
import com.quanebex.acg.core.network.common.CommentLikeStatusResponse
import com.quanebex.acg.core.network.common.ListResponse
import com.quanebex.acg.core.network.common.SingleResponse
import com.quanebex.acg.core.network.common.ToggleFavoriteResponse
import com.quanebex.acg.core.network.common.ToggleLikeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** 漫画模块接口。 */
interface ComicApi {

    @GET("comics/latest")
    suspend fun getLatestComics(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Comic>

    @GET("comics/hot")
    suspend fun getHotComics(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Comic>

    @GET("comics/search")
    suspend fun searchComics(
        @Query("q") q: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Comic>

    /**
     * Every filter is nullable, and Retrofit drops a query parameter whose value is null. A call
     * that sets only page therefore sends just page and page_size. Booleans are sent as "true" or
     * "false".
     */
    @GET("comics")
    suspend fun listComics(
        @Query("keyword") keyword: String? = null,
        @Query("category_slug") categorySlug: String? = null,
        @Query("tag_slug") tagSlug: String? = null,
        @Query("comic_type") comicType: String? = null,
        @Query("is_color") isColor: Boolean? = null,
        @Query("is_3d") is3d: Boolean? = null,
        @Query("is_completed") isCompleted: Boolean? = null,
        @Query("sort_field") sortField: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Comic>

    /**
     * Retrofit URL-encodes the slug into a single path segment, so a slash inside it is escaped
     * rather than adding a segment.
     */
    @GET("comics/slug/{slug}")
    suspend fun getComicDetailBySlug(@Path("slug") slug: String): SingleResponse<Comic>

    @GET("comics/{comicId}")
    suspend fun getComicDetail(@Path("comicId") comicId: String): SingleResponse<Comic>

    /**
     * Chapter pages default to 50 items, where the other paged calls here default to 20.
     */
    @GET("comics/{comicId}/chapters")
    suspend fun getChapters(
        @Path("comicId") comicId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 50
    ): ListResponse<ComicChapter>

    /**
     * The chapter is addressed by its integer number within the comic, not by an id. For example,
     * comicId "abc" and chapterNumber 3 request comics/abc/chapters/3.
     */
    @GET("comics/{comicId}/chapters/{chapterNumber}")
    suspend fun getChapterDetail(
        @Path("comicId") comicId: String,
        @Path("chapterNumber") chapterNumber: Int
    ): SingleResponse<ComicChapterDetail>

    @GET("comics/{comicId}/comments")
    suspend fun getComicComments(
        @Path("comicId") comicId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<ComicComment>

    /**
     * The request object is serialized as the body by whatever converter the Retrofit instance is
     * built with.
     */
    @POST("comics/{comicId}/comments")
    suspend fun postComicComment(
        @Path("comicId") comicId: String,
        @Body request: CreateComicCommentRequest
    ): SingleResponse<ComicComment>

    /**
     * Replies are looked up by comment id alone, under comics/comments, with no comic id in the
     * path.
     */
    @GET("comics/comments/{commentId}/replies")
    suspend fun getCommentReplies(
        @Path("commentId") commentId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<ComicComment>

    /**
     * This POST sends no body. Its result type is CommentLikeStatusResponse, not a SingleResponse
     * wrapper.
     */
    @POST("comics/comments/{commentId}/like")
    suspend fun toggleCommentLike(@Path("commentId") commentId: String): CommentLikeStatusResponse

    @POST("comics/{comicId}/like")
    suspend fun toggleLike(@Path("comicId") comicId: String): ToggleLikeResponse

    @POST("comics/{comicId}/favorite")
    suspend fun toggleFavorite(@Path("comicId") comicId: String): ToggleFavoriteResponse

    /**
     * No user id is passed, so the request itself names no user.
     */
    @GET("user/comics/favorites")
    suspend fun getFavoriteComics(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Comic>

    @GET("user/comics/likes")
    suspend fun getLikedComics(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Comic>

    /**
     * Related comics take a single limit, default 10, instead of page and page_size.
     */
    @GET("comics/{comicId}/related")
    suspend fun getRelatedComics(
        @Path("comicId") comicId: String,
        @Query("limit") limit: Int = 10
    ): ListResponse<Comic>

    @POST("comics/orders")
    suspend fun createComicOrder(
        @Body request: CreateComicOrderRequest
    ): SingleResponse<ComicOrder>

    /**
     * Order detail uses the top-level orders/ path, while creation posts to comics/orders. The
     * order number is sent as a string path segment.
     */
    @GET("orders/{orderNo}")
    suspend fun getComicOrderDetail(@Path("orderNo") orderNo: String): SingleResponse<ComicOrder>

    @GET("user/comic-orders")
    suspend fun getMyComicOrders(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<ComicOrder>
}
