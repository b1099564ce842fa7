/*
 * Declares the Retrofit endpoints for games: browsing and filtering the catalogue, fetching one
 * game by id or slug, resolving a version's files and download link, liking or favoriting, and
 * creating and listing orders. Retrofit builds the implementation at runtime from the annotations,
 * and every method is a suspend function, so callers must invoke it from a coroutine. Paged lists
 * come back in ListResponse and single items in SingleResponse, except the two version-file
 * endpoints, which return their models directly. Paths are relative, so they resolve against the
 * base URL of the Retrofit instance that creates this interface.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.core.network.common.ToggleFavoriteResponse
import com.quanebex.acg.core.network.common.ToggleLikeResponse
import com.quanebex.acg.data.model.CreateGameOrderRequest
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.GameOrder
import com.quanebex.acg.data.model.GameVersion
import com.quanebex.acg.data.model.GameVersionDownloadUrl
import com.quanebex.acg.data.model.GameVersionFilesList
import com.quanebex.acg.data.model.OrderCreated
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GameApi {

    @GET("games")
    suspend fun listGames(
        @Query("keyword") keyword: String? = null,
        @Query("category_slug") categorySlug: String? = null,
        @Query("region") region: String? = null,
        @Query("is_translated") isTranslated: Boolean? = null,
        @Query("language") language: String? = null,
        @Query("quality") quality: String? = null,
        @Query("storage_size") storageSize: String? = null,
        @Query("types") types: List<String>? = null,
        @Query("is_top") isTop: Boolean? = null,
        @Query("sort_field") sortField: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @GET("games/search")
    suspend fun searchGames(
        @Query("q") query: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @GET("games/hot")
    suspend fun getHotGames(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @GET("games/latest")
    suspend fun getLatestGames(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @GET("games/{gameId}")
    suspend fun getGameDetail(@Path("gameId") gameId: String): SingleResponse<Game>

    @GET("games/slug/{slug}")
    suspend fun getGameDetailBySlug(@Path("slug") slug: String): SingleResponse<Game>

    @GET("games/{gameId}/latest-version")
    suspend fun getLatestVersion(@Path("gameId") gameId: String): SingleResponse<GameVersion>

    @GET("games/{gameId}/versions/{versionId}/files")
    suspend fun listVersionFiles(
        @Path("gameId") gameId: String,
        @Path("versionId") versionId: String
    ): GameVersionFilesList

    /**
     * Takes both ids in the path and file_key as a query parameter. The use_cdn parameter is sent
     * as true unless the caller passes false.
     */
    @GET("games/{gameId}/versions/{versionId}/download-url")
    suspend fun getVersionDownloadUrl(
        @Path("gameId") gameId: String,
        @Path("versionId") versionId: String,
        @Query("file_key") fileKey: String,
        @Query("use_cdn") useCdn: Boolean = true
    ): GameVersionDownloadUrl

    /**
     * Posts with no body, so the game id in the path is the only input the server receives.
     */
    @POST("games/{gameId}/like")
    suspend fun toggleLike(@Path("gameId") gameId: String): ToggleLikeResponse

    @POST("games/{gameId}/favorite")
    suspend fun toggleFavorite(@Path("gameId") gameId: String): ToggleFavoriteResponse

    @GET("user/games/likes")
    suspend fun getLikedGames(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @GET("user/games/favorites")
    suspend fun getFavoriteGames(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @POST("games/orders")
    suspend fun createOrder(@Body request: CreateGameOrderRequest): SingleResponse<OrderCreated>

    @GET("user/game-orders")
    suspend fun getMyGameOrders(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<GameOrder>
}
