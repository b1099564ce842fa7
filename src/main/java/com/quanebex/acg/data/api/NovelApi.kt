/*
 * Declares the Retrofit suspend endpoints for novels. These cover browsing and search, detail by
 * id or slug, chapter lists and chapter reading, and likes and favorites. They also cover comments
 * and their replies, the user's liked and favorite lists, and novel orders. Most paths address a
 * novel by a string id, while a chapter is fetched by an Int number and its navigation by an Int
 * sort value. Paged calls share the page and page_size query pair, and Retrofit drops any null
 * filter from the query string.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.core.model.novel.CreateNovelCommentRequest
import com.quanebex.acg.data.model.CreateNovelOrderRequest
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.model.NovelChapter
import com.quanebex.acg.core.model.novel.NovelChapterNavigation
import com.quanebex.acg.core.model.novel.NovelComment
import com.quanebex.acg.data.model.NovelOrder
import com.quanebex.acg.core.network.common.ToggleFavoriteResponse
import com.quanebex.acg.core.network.common.ToggleLikeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NovelApi {

    /**
     * Every filter defaults to null and is omitted while null, so listNovels() with no arguments
     * asks only for page 1 of 20. isCompleted has three states: null means no filter rather than
     * false, and a set value is sent as the text true or false.
     */
    @GET("novels")
    suspend fun listNovels(
        @Query("keyword") keyword: String? = null,
        @Query("category_slug") categorySlug: String? = null,
        @Query("tag_slug") tagSlug: String? = null,
        @Query("novel_type") novelType: String? = null,
        @Query("is_completed") isCompleted: Boolean? = null,
        @Query("sort_field") sortField: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Novel>

    @GET("novels/{novelId}")
    suspend fun getNovelDetail(
        @Path("novelId") novelId: String,
    ): SingleResponse<Novel>

    /**
     * Looks a novel up by slug instead of id. The fixed slug segment keeps this route apart from
     * novels/{novelId}.
     */
    @GET("novels/slug/{slug}")
    suspend fun getNovelDetailBySlug(
        @Path("slug") slug: String,
    ): SingleResponse<Novel>

    @GET("novels/{novelId}/related")
    suspend fun getRelatedNovels(
        @Path("novelId") novelId: String,
        @Query("limit") limit: Int = 10,
    ): ListResponse<Novel>

    /**
     * The search term is required and sent as q, whereas keyword in listNovels is an optional
     * filter.
     */
    @GET("novels/search")
    suspend fun searchNovels(
        @Query("q") query: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Novel>

    @GET("novels/hot")
    suspend fun getHotNovels(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Novel>

    @GET("novels/latest")
    suspend fun getLatestNovels(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Novel>

    /**
     * Chapters page in larger steps than the other lists, 50 by default. sort_order is a non-null
     * String defaulting to asc, so it is always sent.
     */
    @GET("novels/{novelId}/chapters")
    suspend fun getChapters(
        @Path("novelId") novelId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 50,
        @Query("sort_order") sortOrder: String = "asc",
    ): ListResponse<NovelChapter>

    /**
     * Selects a chapter by its Int number within the novel. For example, chapterNumber 3 requests
     * novels/{novelId}/chapters/3.
     */
    @GET("novels/{novelId}/chapters/{chapterNumber}")
    suspend fun getChapterDetail(
        @Path("novelId") novelId: String,
        @Path("chapterNumber") chapterNumber: Int,
    ): SingleResponse<NovelChapter>

    /**
     * Keyed by the Int named sort, which sits in the same path position as chapterNumber above,
     * followed by a navigation segment.
     */
    @GET("novels/{novelId}/chapters/{sort}/navigation")
    suspend fun getChapterNavigation(
        @Path("novelId") novelId: String,
        @Path("sort") sort: Int,
    ): SingleResponse<NovelChapterNavigation>

    /**
     * Sends a POST with no body and returns ToggleLikeResponse directly rather than inside
     * SingleResponse. toggleFavorite below has the same shape with its own response type.
     */
    @POST("novels/{novelId}/like")
    suspend fun toggleLike(
        @Path("novelId") novelId: String,
    ): ToggleLikeResponse

    @POST("novels/{novelId}/favorite")
    suspend fun toggleFavorite(
        @Path("novelId") novelId: String,
    ): ToggleFavoriteResponse

    @GET("novels/{novelId}/comments")
    suspend fun getNovelComments(
        @Path("novelId") novelId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<NovelComment>

    @POST("novels/{novelId}/comments")
    suspend fun postNovelComment(
        @Path("novelId") novelId: String,
        @Body request: CreateNovelCommentRequest,
    ): SingleResponse<NovelComment>

    /**
     * Replies are addressed by commentId alone under novels/comments, with no novelId in the path.
     * They come back as the same NovelComment type used for top-level comments.
     */
    @GET("novels/comments/{commentId}/replies")
    suspend fun getCommentReplies(
        @Path("commentId") commentId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<NovelComment>

    @POST("novels/comments/{commentId}/like")
    suspend fun toggleCommentLike(
        @Path("commentId") commentId: String,
    ): CommentLikeStatusResponse

    /**
     * The liked and favorite lists live under the user/ prefix rather than novels/, and take only
     * paging parameters.
     */
    @GET("user/novels/likes")
    suspend fun getLikedNovels(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Novel>

    @GET("user/novels/favorites")
    suspend fun getFavoriteNovels(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Novel>

    /**
     * Orders are created under novels/orders but listed under user/novel-orders. A single order is
     * read back by its orderNo string.
     */
    @POST("novels/orders")
    suspend fun createNovelOrder(
        @Body request: CreateNovelOrderRequest,
    ): SingleResponse<NovelOrder>

    @GET("user/novel-orders")
    suspend fun getMyNovelOrders(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<NovelOrder>

    @GET("novels/orders/{orderNo}")
    suspend fun getNovelOrderDetail(
        @Path("orderNo") orderNo: String,
    ): SingleResponse<NovelOrder>
}
