/*
 * Declares a Retrofit service for the anime backend: paged lists and search, detail lookup,
 * episodes and playback info, order creation, and per-user favorites, likes, watch history and
 * progress. Each method is a suspend function, so it is called from a coroutine, and Retrofit
 * builds the HTTP request from the annotations. The paths are relative and resolve against the
 * base URL of the Retrofit instance that creates the implementation. Paged calls default to page 1
 * with 20 items.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.core.network.common.ToggleFavoriteResponse
import com.quanebex.acg.core.network.common.ToggleLikeResponse
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.AnimeEpisode
import com.quanebex.acg.data.model.AnimeOrder
import com.quanebex.acg.data.model.AnimePlayInfo
import com.quanebex.acg.data.model.CreateAnimeOrderRequest
import com.quanebex.acg.data.model.MessageResponse
import com.quanebex.acg.data.model.OrderCreated
import com.quanebex.acg.data.model.WatchHistory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AnimeApi {
    @GET("animes/popular")
    suspend fun getHotAnimes(@Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 20): ListResponse<Anime>

    @GET("animes/latest")
    suspend fun getLatestAnimes(@Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 20): ListResponse<Anime>

    /**
     * Retrofit leaves null query parameters out of the URL, so a call with only keyword = "x"
     * sends keyword, page and page_size and nothing else.
     */
    @GET("animes")
    suspend fun listAnimes(
        @Query("keyword") keyword: String? = null,
        @Query("category_slug") categorySlug: String? = null,
        @Query("is_completed") isCompleted: Boolean? = null,
        @Query("year") year: Int? = null,
        @Query("sort_field") sortField: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): ListResponse<Anime>

    @GET("animes/search")
    suspend fun searchAnimes(@Query("q") query: String, @Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 20): ListResponse<Anime>

    /**
     * Looks up by id, while the slug overload below and the episode, play and progress calls
     * address the anime by slug.
     */
    @GET("animes/{animeId}")
    suspend fun getAnimeDetail(@Path("animeId") animeId: String): SingleResponse<Anime>

    @GET("animes/slug/{slug}")
    suspend fun getAnimeDetailBySlug(@Path("slug") slug: String): SingleResponse<Anime>

    /**
     * The default page_size here is 100 rather than 20, so one call can fetch up to 100 episodes.
     */
    @GET("animes/{animeSlug}/episodes")
    suspend fun getEpisodes(@Path("animeSlug") animeSlug: String, @Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 100): ListResponse<AnimeEpisode>

    /**
     * Both values are substituted into the path, so slug "abc" with episode 3 requests
     * animes/abc/episodes/3/play.
     */
    @GET("animes/{animeSlug}/episodes/{episodeNo}/play")
    suspend fun getPlayInfo(@Path("animeSlug") animeSlug: String, @Path("episodeNo") episodeNo: Int): SingleResponse<AnimePlayInfo>

    @POST("animes/orders")
    suspend fun createOrder(@Body request: CreateAnimeOrderRequest): SingleResponse<OrderCreated>

    @GET("user/anime-orders")
    suspend fun getMyAnimeOrders(@Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 20): ListResponse<AnimeOrder>

    @GET("user/anime-favorites")
    suspend fun getFavoriteAnimes(@Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 20): ListResponse<Anime>

    /**
     * Sends a PUT with no body, addressed by anime id.
     */
    @PUT("animes/{animeId}/favorite")
    suspend fun toggleFavorite(@Path("animeId") animeId: String): ToggleFavoriteResponse

    @GET("user/liked-animes")
    suspend fun getLikedAnimes(@Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 20): ListResponse<Anime>

    @PUT("animes/{animeId}/like")
    suspend fun toggleLike(@Path("animeId") animeId: String): ToggleLikeResponse

    @GET("user/watch-history")
    suspend fun getWatchHistory(@Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 20): ListResponse<WatchHistory>

    /**
     * The position goes in the query string, not a body, so position 120 yields
     * .../progress?position=120.
     */
    @PUT("animes/{animeSlug}/episodes/{episodeNo}/progress")
    suspend fun updateProgress(@Path("animeSlug") animeSlug: String, @Path("episodeNo") episodeNo: Int, @Query("position") position: Int): MessageResponse
}
