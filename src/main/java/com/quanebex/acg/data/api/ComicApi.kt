/*
 * Declares the comic endpoints as Retrofit suspend functions, so each call runs in a coroutine and
 * its path resolves against the client's base URL. List, search, hot, latest, liked, favorite and
 * order calls are paged through page and page_size, defaulting to page 1 of 20 items. Detail calls
 * address a comic by id or slug in the path, and like, favorite and order creation are sent as
 * POST.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.core.network.common.ToggleFavoriteResponse
import com.quanebex.acg.core.network.common.ToggleLikeResponse
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.ComicChapterDetail
import com.quanebex.acg.data.model.ComicOrder
import com.quanebex.acg.data.model.CreateComicOrderRequest
import com.quanebex.acg.data.model.OrderCreated
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ComicApi {
    /**
     * Every filter defaults to null, and Retrofit leaves null query values out of the URL, so only
     * the filters a caller sets are sent; for example listComics(isColor = true, page = 2)
     * requests comics?is_color=true&page=2&page_size=20.
     */
    @GET("comics")
    suspend fun listComics(
        @Query("keyword") keyword: String? = null,
        @Query("category_slug") categorySlug: String? = null,
        @Query("comic_type") comicType: String? = null,
        @Query("is_3d") is3D: Boolean? = null,
        @Query("is_color") isColor: Boolean? = null,
        @Query("is_completed") isCompleted: Boolean? = null,
        @Query("sort_field") sortField: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Comic>

    @GET("comics/search")
    suspend fun searchComics(
        @Query("q") query: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Comic>

    @GET("comics/hot")
    suspend fun getHotComics(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Comic>

    @GET("comics/latest")
    suspend fun getLatestComics(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Comic>

    @GET("comics/{comicId}")
    suspend fun getComicDetail(
        @Path("comicId") comicId: String,
    ): SingleResponse<Comic>

    @GET("comics/slug/{slug}")
    suspend fun getComicDetailBySlug(
        @Path("slug") slug: String,
    ): SingleResponse<Comic>

    /**
     * chapterNumber is an Int placed in the path, so chapter 3 of comic abc is requested as
     * comics/abc/chapters/3.
     */
    @GET("comics/{comicId}/chapters/{chapterNumber}")
    suspend fun getChapterDetail(
        @Path("comicId") comicId: String,
        @Path("chapterNumber") chapterNumber: Int,
    ): SingleResponse<ComicChapterDetail>

    /**
     * Chapters default to a page of 100, unlike the 20 used by the other paged calls.
     */
    @GET("comics/{comicId}/chapters")
    suspend fun getChapters(
        @Path("comicId") comicId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 100,
    ): ListResponse<ComicChapterDetail>

    /**
     * Sends a POST without a body, so the comic id in the path is the only input.
     */
    @POST("comics/{comicId}/like")
    suspend fun toggleLike(@Path("comicId") comicId: String): ToggleLikeResponse

    @POST("comics/{comicId}/favorite")
    suspend fun toggleFavorite(@Path("comicId") comicId: String): ToggleFavoriteResponse

    @GET("user/comics/likes")
    suspend fun getLikedComics(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Comic>

    @GET("user/comics/favorites")
    suspend fun getFavoriteComics(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Comic>

    /**
     * The request object is written as the request body by the client's converter.
     */
    @POST("comics/orders")
    suspend fun createOrder(
        @Body request: CreateComicOrderRequest,
    ): SingleResponse<OrderCreated>

    @GET("user/comic-orders")
    suspend fun getMyComicOrders(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<ComicOrder>
}
