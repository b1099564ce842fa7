/*
 * Declares the suspend Retrofit endpoints for anime content: browsing and searching titles, title
 * and episode details, playback info and progress reports, likes and favorites, comments and
 * replies, the user's history, liked and favorite lists, and orders. Each method maps to one HTTP
 * call relative to the Retrofit base URL. List calls return ListResponse and page with page and
 * page_size, while lookups return SingleResponse. Some paths take an anime id and others a slug,
 * so callers must pass the matching key. Episodes are addressed by slug plus episode number.
 */
package com.quanebex.acg.core.network.api

import com.quanebex.acg.core.model.anime.Anime
import com.quanebex.acg.core.model.anime.AnimeComment
import com.quanebex.acg.core.model.anime.AnimeEpisode
import com.quanebex.acg.core.model.anime.AnimeOrder
import com.quanebex.acg.core.model.anime.AnimePlayInfo
import com.quanebex.acg.core.model.anime.CreateAnimeCommentRequest
import com.quanebex.acg.core.model.anime.CreateAnimeOrderRequest
import com.quanebex.acg.core.model.anime.EpisodeNavigation
import com.quanebex.acg.core.model.anime.UpdateWatchProgressRequest
import com.quanebex.acg.core.model.anime.WatchHistory
import com.quanebex.acg.core.network.common.CommentLikeStatusResponse
import com.quanebex.acg.core.network.common.ListResponse
import com.quanebex.acg.core.network.common.OperationResponse
import com.quanebex.acg.core.network.common.SimpleSuccessResponse
import com.quanebex.acg.core.network.common.SingleResponse
import com.quanebex.acg.core.network.common.ToggleFavoriteResponse
import com.quanebex.acg.core.network.common.ToggleLikeResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AnimeApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so each null filter drops that
     * constraint from the request. page and page_size are always sent. For example,
     * listAnimes(isCompleted = true) requests animes?is_completed=true&page=1&page_size=20.
     */
    @GET("animes")
    suspend fun listAnimes(
        @Query("keyword") keyword: String? = null,
        @Query("category_slug") categorySlug: String? = null,
        @Query("tag_slug") tagSlug: String? = null,
        @Query("is_completed") isCompleted: Boolean? = null,
        @Query("year") year: Int? = null,
        @Query("season") season: String? = null,
        @Query("sort_field") sortField: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Anime>

    @GET("animes/popular")
    suspend fun getHotAnimes(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Anime>

    @GET("animes/latest")
    suspend fun getLatestAnimes(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Anime>

    @GET("animes/search")
    suspend fun searchAnimes(
        @Query("q") query: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Anime>

    /**
     * Takes a slug and a limit, default 10, instead of page parameters, so this list cannot be
     * paged from the client.
     */
    @GET("animes/{slug}/related")
    suspend fun getRelatedAnimes(
        @Path("slug") slug: String,
        @Query("limit") limit: Int = 10
    ): ListResponse<Anime>

    /**
     * Looks up by id. Use getAnimeDetailBySlug when only the slug is known, because the two path
     * templates expect different keys.
     */
    @GET("animes/{animeId}")
    suspend fun getAnimeDetail(
        @Path("animeId") animeId: String
    ): SingleResponse<Anime>

    @GET("animes/slug/{slug}")
    suspend fun getAnimeDetailBySlug(
        @Path("slug") slug: String
    ): SingleResponse<Anime>

    /**
     * The default page size is 100, not the 20 used elsewhere, so one call returns a larger batch
     * of episodes.
     */
    @GET("animes/{animeSlug}/episodes")
    suspend fun getEpisodes(
        @Path("animeSlug") animeSlug: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 100
    ): ListResponse<AnimeEpisode>

    @GET("animes/{animeSlug}/episodes/{episodeNo}")
    suspend fun getEpisodeDetail(
        @Path("animeSlug") animeSlug: String,
        @Path("episodeNo") episodeNo: Int
    ): SingleResponse<AnimeEpisode>

    @GET("animes/{animeSlug}/episodes/{episodeNo}/navigation")
    suspend fun getEpisodeNavigation(
        @Path("animeSlug") animeSlug: String,
        @Path("episodeNo") episodeNo: Int
    ): SingleResponse<EpisodeNavigation>

    /**
     * Playback info is a separate request from getEpisodeDetail, keyed the same way by slug and
     * episode number.
     */
    @GET("animes/{animeSlug}/episodes/{episodeNo}/play")
    suspend fun getPlayInfo(
        @Path("animeSlug") animeSlug: String,
        @Path("episodeNo") episodeNo: Int
    ): SingleResponse<AnimePlayInfo>

    /**
     * PUT with a body. The request object is serialized by whatever converter the Retrofit
     * instance is built with.
     */
    @PUT("animes/{animeSlug}/episodes/{episodeNo}/progress")
    suspend fun updateProgress(
        @Path("animeSlug") animeSlug: String,
        @Path("episodeNo") episodeNo: Int,
        @Body request: UpdateWatchProgressRequest
    ): SimpleSuccessResponse

    /**
     * POST with no body. The position travels as a query parameter, and the reply is an
     * OperationResponse, not the episode.
     */
    @POST("animes/{animeSlug}/episodes/{episodeNo}/heatmap")
    suspend fun reportHeatmap(
        @Path("animeSlug") animeSlug: String,
        @Path("episodeNo") episodeNo: Int,
        @Query("position") position: Int
    ): OperationResponse

    /**
     * Keyed by anime id, not slug. It sends no body, so the resulting state comes back only in
     * ToggleLikeResponse.
     */
    @PUT("animes/{animeId}/like")
    suspend fun toggleLike(
        @Path("animeId") animeId: String
    ): ToggleLikeResponse

    @PUT("animes/{animeId}/favorite")
    suspend fun toggleFavorite(
        @Path("animeId") animeId: String
    ): ToggleFavoriteResponse

    /**
     * When episodeNo is null, episode_no is left out and the request is not narrowed to one
     * episode.
     */
    @GET("animes/{animeSlug}/comments")
    suspend fun getAnimeComments(
        @Path("animeSlug") animeSlug: String,
        @Query("episode_no") episodeNo: Int? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<AnimeComment>

    @POST("animes/{animeSlug}/comments")
    suspend fun postAnimeComment(
        @Path("animeSlug") animeSlug: String,
        @Body request: CreateAnimeCommentRequest
    ): SingleResponse<AnimeComment>

    /**
     * Replies are fetched by comment id alone. The anime slug is not part of this path.
     */
    @GET("animes/comments/{commentId}/replies")
    suspend fun getCommentReplies(
        @Path("commentId") commentId: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<AnimeComment>

    @PUT("animes/comments/{commentId}/like")
    suspend fun toggleCommentLike(
        @Path("commentId") commentId: String
    ): CommentLikeStatusResponse

    @GET("user/watch-history")
    suspend fun getWatchHistory(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<WatchHistory>

    /**
     * When animeId is null, the DELETE goes out with no anime_id query parameter.
     */
    @DELETE("user/watch-history")
    suspend fun deleteWatchHistory(
        @Query("anime_id") animeId: String? = null
    ): OperationResponse

    @GET("user/liked-animes")
    suspend fun getLikedAnimes(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Anime>

    @GET("user/anime-favorites")
    suspend fun getFavoriteAnimes(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Anime>

    /**
     * The order's contents go in the JSON body. The created order comes back wrapped in
     * SingleResponse.
     */
    @POST("animes/orders")
    suspend fun createAnimeOrder(
        @Body request: CreateAnimeOrderRequest
    ): SingleResponse<AnimeOrder>

    @GET("user/anime-orders")
    suspend fun getMyAnimeOrders(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<AnimeOrder>

    /**
     * Fetches one order by its order number under animes/orders, while the user's order list is
     * read from user/anime-orders.
     */
    @GET("animes/orders/{orderNo}")
    suspend fun getAnimeOrderDetail(
        @Path("orderNo") orderNo: String
    ): SingleResponse<AnimeOrder>
}
