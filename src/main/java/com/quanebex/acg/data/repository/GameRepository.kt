/*
 * Wraps the game API and turns its responses into app models. Each list or detail item gets its
 * resource id copied into the game and its image URLs rewritten through buildCdnUrl when a
 * non-empty game domain is configured. Its favorite and like state is then pushed into the shared
 * InteractionStore: lists go through seedIfAbsent, while detail fetches use overwrite. Favorite
 * and like toggles update the store before the network call, then keep the server count or roll
 * back. Purchase and version calls return Result or null instead of throwing.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.api.GameApi
import com.quanebex.acg.data.api.ListResponse
import com.quanebex.acg.core.network.common.Resource
import com.quanebex.acg.data.interaction.InteractionState
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.CreateGameOrderRequest
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.GameVersion
import com.quanebex.acg.data.model.GameVersionDownloadUrl
import com.quanebex.acg.data.model.GameVersionFile
import com.quanebex.acg.data.model.PagedResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameRepository @Inject constructor(
    private val api: GameApi,
    private val store: InteractionStore,
    private val config: ConfigRepository
) {

    /**
     * Forwards every filter to listGames in the same order. The CDN domain is read from config on
     * each call.
     */
    suspend fun getGames(
        keyword: String? = null, categorySlug: String? = null, region: String? = null, isTranslated: Boolean? = null,
        language: String? = null, quality: String? = null, storageSize: String? = null, types: List<String>? = null, isTop: Boolean? = null,
        sortField: String? = null, sortOrder: String? = null, page: Int = 1, pageSize: Int = 20
    ): PagedResult<Game> = toPaged(
        api.listGames(keyword, categorySlug, region, isTranslated, language, quality, storageSize, types, isTop, sortField, sortOrder, page, pageSize),
        page, gameDomain()
    )

    suspend fun getLatestGames(page: Int = 1, pageSize: Int = 20): PagedResult<Game> =
        toPaged(api.getLatestGames(page, pageSize), page, gameDomain())

    suspend fun getHotGames(page: Int = 1, pageSize: Int = 20): PagedResult<Game> =
        toPaged(api.getHotGames(page, pageSize), page, gameDomain())

    /**
     * Page 1 is used only as the fallback when the section response carries no page in its meta.
     */
    suspend fun fromHomeSection(resp: ListResponse<Game>): PagedResult<Game> =
        toPaged(resp, 1, gameDomain())

    suspend fun searchGames(query: String, page: Int = 1, pageSize: Int = 20): PagedResult<Game> =
        toPaged(api.searchGames(query, page, pageSize), page, gameDomain())

    /**
     * seedDetail replaces whatever interaction state the store already holds for this id with the
     * state just fetched.
     */
    suspend fun getGameDetail(gameId: String): Game =
        toGame(api.getGameDetail(gameId).data, gameDomain()).also(::seedDetail)

    suspend fun getGameDetailBySlug(slug: String): Game =
        toGame(api.getGameDetailBySlug(slug).data, gameDomain()).also(::seedDetail)

    /**
     * Every returned game is marked favorited, whatever flag the payload carries, before it is
     * seeded into the store.
     */
    suspend fun getFavoriteGames(page: Int = 1, pageSize: Int = 20): PagedResult<Game> =
        toPaged(api.getFavoriteGames(page, pageSize), page, gameDomain()) { it.copy(isFavorited = true) }

    suspend fun getLikedGames(page: Int = 1, pageSize: Int = 20): PagedResult<Game> =
        toPaged(api.getLikedGames(page, pageSize), page, gameDomain()) { it.copy(isLiked = true) }

    // ── purchase + versions ──

    suspend fun purchase(gameId: String, versionId: String): Result<Unit> = runCatching {
        // The response is discarded, so success only means createOrder did not throw.
        api.createOrder(CreateGameOrderRequest(gameId, versionId)); Unit
    }

    /**
     * Any failure, including a missing version, becomes null.
     */
    suspend fun getLatestVersion(gameId: String): GameVersion? = runCatching {
        api.getLatestVersion(gameId).data.let { it.attributes.copy(id = it.id) }
    }.getOrNull()

    suspend fun listVersionFiles(gameId: String, versionId: String): Result<List<GameVersionFile>> = runCatching {
        api.listVersionFiles(gameId, versionId).files
    }

    suspend fun getVersionDownloadUrl(gameId: String, versionId: String, fileKey: String, useCdn: Boolean = true): Result<GameVersionDownloadUrl> = runCatching {
        api.getVersionDownloadUrl(gameId, versionId, fileKey, useCdn)
    }

    suspend fun getRelatedGames(game: Game, limit: Int = 10): List<Game> {
        val slug = game.category?.slug ?: return emptyList()
        // Fetches one extra item so up to limit remain after the game itself is filtered out:
        // limit 10 requests 11. A failed request yields an empty list.
        val items = runCatching { getGames(categorySlug = slug, pageSize = limit + 1).items }.getOrDefault(emptyList())
        return items.filter { it.id != game.id }.take(limit)
    }

    // ── interactions: optimistic update, reconcile with server ──

    suspend fun toggleFavorite(gameId: String): Boolean {
        // With no store entry the game counts as not favorited with a count of 0, so the first
        // toggle sets the count to 1.
        val cur = store.stateOf(gameId)
        val old = cur?.isFavorited ?: false
        val new = !old
        // The count is floored at 0, so a favorited game with count 0 stays at 0 instead of going
        // to -1.
        store.setFavorite(gameId, new, ((cur?.favoriteCount ?: 0L) + if (old) -1 else 1).coerceAtLeast(0L))
        // On success a positive server count replaces the optimistic one; a zero keeps it. On
        // failure the old flag and count are restored and the old state is returned.
        runCatching { api.toggleFavorite(gameId).data }.fold(
            onSuccess = { data ->
                if (data.favoriteCount > 0) store.setFavorite(gameId, new, data.favoriteCount)
                return new
            },
            onFailure = {
                store.setFavorite(gameId, old, cur?.favoriteCount ?: 0L)
                return old
            }
        )
    }

    /**
     * Same optimistic flow as toggleFavorite, applied to the like flag and likeCount.
     */
    suspend fun toggleLike(gameId: String): Boolean {
        val cur = store.stateOf(gameId)
        val old = cur?.isLiked ?: false
        val new = !old
        store.setLike(gameId, new, ((cur?.likeCount ?: 0L) + if (old) -1 else 1).coerceAtLeast(0L))
        runCatching { api.toggleLike(gameId).data }.fold(
            onSuccess = { data ->
                if (data.likeCount > 0) store.setLike(gameId, new, data.likeCount)
                return new
            },
            onFailure = {
                store.setLike(gameId, old, cur?.likeCount ?: 0L)
                return old
            }
        )
    }

    // ── helpers ──

    private suspend fun gameDomain(): String? = config.cdnConfig()?.gameDomain

    private fun toGame(resource: Resource<Game>, domain: String?): Game =
        withCdn(resource.attributes.copy(id = resource.id), domain)

    private fun toPaged(
        response: ListResponse<Game>,
        page: Int,
        domain: String?,
        mark: (Game) -> Game = { it }
    ): PagedResult<Game> {
        // The mark function runs after withCdn, so forced flags are in place before seeding.
        val items = response.data.map { res -> mark(withCdn(res.attributes.copy(id = res.id), domain)) }
        // Seeding happens after marking, so flags forced by mark reach the store.
        items.forEach(::seed)
        val meta = response.meta
        // Missing meta falls back to the requested page, one total page, the item count as total,
        // and no next or previous page.
        return PagedResult(items = items, page = meta?.page ?: page, totalPages = meta?.totalPages ?: 1, total = meta?.total ?: items.size.toLong(), hasNext = meta?.hasNext ?: false, hasPrev = meta?.hasPrev ?: false)
    }

    private fun withCdn(game: Game, domain: String?): Game {
        // A null or empty domain leaves all image URLs untouched.
        if (domain.isNullOrEmpty()) return game
        return game.copy(
            covers = game.covers.map { buildCdnUrl(domain, it) },
            contentImages = game.contentImages.map { buildCdnUrl(domain, it) },
            updateImages = game.updateImages.map { buildCdnUrl(domain, it) }
        )
    }

    /**
     * Null flags become false, and the counts are taken from the game as they are.
     */
    private fun interactionOf(g: Game) = InteractionState(g.isFavorited ?: false, g.isLiked ?: false, g.favoriteCount, g.likeCount)
    private fun seed(game: Game) = store.seedIfAbsent(game.id, interactionOf(game))
    private fun seedDetail(game: Game) = store.overwrite(game.id, interactionOf(game))
}
