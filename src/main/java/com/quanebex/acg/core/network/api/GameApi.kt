/*
 * Declares the Retrofit endpoints for games: latest, hot, searched and filtered lists, detail by
 * id or slug, the user's favorite and liked lists, like and favorite actions, comments and
 * replies, orders, and version files and download URLs. Paths are relative to the client's base
 * URL. Kotlin fills in default arguments before Retrofit sees the call, so page and page_size
 * always go out. The version calls chain by shared path values: getVersionFiles and
 * getVersionDownloadUrl both need the same gameId and versionId, and the download URL additionally
 * needs a file_key.
 */
package com.quanebex.acg.core.network.api

import com.quanebex.acg.core.model.game.CreateGameCommentRequest
import com.quanebex.acg.core.model.game.CreateGameOrderRequest
import com.quanebex.acg.core.model.game.Game
import com.quanebex.acg.core.model.game.GameComment
import com.quanebex.acg.core.model.game.GameOrder
import com.quanebex.acg.core.model.game.GameOrderCreated
import com.quanebex.acg.core.model.game.GameVersion
import com.quanebex.acg.core.model.game.GameVersionDownloadUrl
import com.quanebex.acg.core.model.game.GameVersionFilesList
import com.quanebex.acg.core.network.common.CommentLikeStatusResponse
import com.quanebex.acg.core.network.common.CommentListResponse
import com.quanebex.acg.core.network.common.ListResponse
import com.quanebex.acg.core.network.common.SingleResponse
import com.quanebex.acg.core.network.common.ToggleFavoriteResponse
import com.quanebex.acg.core.network.common.ToggleLikeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** 游戏模块接口。 */
interface GameApi {

    @GET("games/latest")
    suspend fun getLatestGames(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @GET("games/hot")
    suspend fun getHotGames(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @GET("games/search")
    suspend fun searchGames(
        @Query("q") q: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    /**
     * Retrofit repeats a List query once per element, so types = ["a", "b"] sends types=a&types=b.
     * An empty list or null sends no types parameter, and every other null filter is dropped too.
     */
    @GET("games")
    suspend fun listGames(
        @Query("keyword") keyword: String? = null,
        @Query("category_slug") categorySlug: String? = null,
        @Query("region") region: String? = null,
        @Query("types") types: List<String>? = null,
        @Query("is_top") isTop: Boolean? = null,
        @Query("sort_field") sortField: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    /**
     * The slug is URL-encoded into one path segment.
     */
    @GET("games/slug/{slug}")
    suspend fun getGameDetailBySlug(@Path("slug") slug: String): SingleResponse<Game>

    @GET("games/{gameId}")
    suspend fun getGameDetail(@Path("gameId") gameId: String): SingleResponse<Game>

    /**
     * No user id is passed, so the request itself names no user.
     */
    @GET("user/games/favorites")
    suspend fun getFavoriteGames(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    @GET("user/games/likes")
    suspend fun getLikedGames(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<Game>

    /**
     * Like and favorite are POSTs with no body; each returns its own response type.
     */
    @POST("games/{gameId}/like")
    suspend fun toggleLike(@Path("gameId") gameId: String): ToggleLikeResponse

    @POST("games/{gameId}/favorite")
    suspend fun toggleFavorite(@Path("gameId") gameId: String): ToggleFavoriteResponse

    /**
     * Only sort_field is optional here, and it is omitted when null. The result is a
     * CommentListResponse, unlike the ListResponse used for the user's own comments.
     */
    @GET("games/{gameId}/comments")
    suspend fun getGameComments(
        @Path("gameId") gameId: String,
        @Query("sort_field") sortField: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): CommentListResponse<GameComment>

    /**
     * Lists comments under games/comments/my, paged like the other lists.
     */
    @GET("games/comments/my")
    suspend fun getMyGameComments(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<GameComment>

    @POST("games/{gameId}/comments")
    suspend fun postGameComment(
        @Path("gameId") gameId: String,
        @Body request: CreateGameCommentRequest
    ): SingleResponse<GameComment>

    @POST("games/comments/{commentId}/like")
    suspend fun toggleCommentLike(@Path("commentId") commentId: String): CommentLikeStatusResponse

    /**
     * A reply reuses CreateGameCommentRequest and is posted under the parent comment's id, with no
     * game id in the path.
     */
    @POST("games/comments/{commentId}/reply")
    suspend fun replyComment(
        @Path("commentId") commentId: String,
        @Body request: CreateGameCommentRequest
    ): SingleResponse<GameComment>

    /**
     * Creation returns GameOrderCreated, while the detail call below returns GameOrder for the
     * same orderNo space under games/orders.
     */
    @POST("games/orders")
    suspend fun createGameOrder(
        @Body request: CreateGameOrderRequest
    ): SingleResponse<GameOrderCreated>

    @GET("games/orders/{orderNo}")
    suspend fun getGameOrderDetail(@Path("orderNo") orderNo: String): SingleResponse<GameOrder>

    /**
     * The user's game orders live under user/game-orders, apart from the games/orders path used
     * for creation and detail.
     */
    @GET("user/game-orders")
    suspend fun getMyGameOrders(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20
    ): ListResponse<GameOrder>

    /**
     * Returns only the single latest version, wrapped in SingleResponse.
     */
    @GET("games/{gameId}/latest-version")
    suspend fun getLatestVersion(@Path("gameId") gameId: String): SingleResponse<GameVersion>

    /**
     * Returns GameVersionFilesList directly, with no SingleResponse wrapper.
     */
    @GET("games/{gameId}/versions/{versionId}/files")
    suspend fun getVersionFiles(
        @Path("gameId") gameId: String,
        @Path("versionId") versionId: String
    ): GameVersionFilesList

    /**
     * use_cdn is always sent, as "false" unless the caller passes true. file_key travels as a
     * URL-encoded query parameter.
     */
    @GET("games/{gameId}/versions/{versionId}/download-url")
    suspend fun getVersionDownloadUrl(
        @Path("gameId") gameId: String,
        @Path("versionId") versionId: String,
        @Query("file_key") fileKey: String,
        @Query("use_cdn") useCdn: Boolean = false
    ): GameVersionDownloadUrl
}
