/*
 * Loads anime lists, details, episodes, play info and watch history from AnimeApi and rewrites
 * their image and media paths onto a CDN host taken from ConfigRepository. Anime results from
 * lists and details go through toPaged or toAnime. These copy the resource id into the attributes
 * and apply withCdn, and toPaged also applies an optional mark. List results are then passed to
 * store.seedIfAbsent, while detail loads call store.overwrite. The favorite and like toggles write
 * a guessed state to the store before the network call and restore the earlier state if the call
 * throws.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.api.AnimeApi
import com.quanebex.acg.data.api.ListResponse
import com.quanebex.acg.core.network.common.Resource
import com.quanebex.acg.data.interaction.InteractionState
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.AnimeEpisode
import com.quanebex.acg.data.model.AnimePlayInfo
import com.quanebex.acg.data.model.CreateAnimeOrderRequest
import com.quanebex.acg.data.model.PagedResult
import com.quanebex.acg.data.model.WatchHistory
import javax.inject.Inject
import javax.inject.Singleton

/** Anime data access. Every loaded [Anime] seeds the [InteractionStore] with its [InteractionState]. */
@Singleton
class AnimeRepository @Inject constructor(
    private val api: AnimeApi,
    private val store: InteractionStore,
    private val config: ConfigRepository,
) {

    suspend fun getLatestAnimes(page: Int = 1, pageSize: Int = 20): PagedResult<Anime> =
        api.getLatestAnimes(page, pageSize).toPaged(page, animeDomain())

    /**
     * Null filters are passed to listAnimes unchanged. Only sortOrder has a non-null default.
     */
    suspend fun getAnimes(
        keyword: String? = null,
        categorySlug: String? = null,
        isCompleted: Boolean? = null,
        year: Int? = null,
        sortField: String? = null,
        sortOrder: String = "DESC",
        page: Int = 1,
        pageSize: Int = 20,
    ): PagedResult<Anime> =
        api.listAnimes(keyword, categorySlug, isCompleted, year, sortField, sortOrder, page, pageSize)
            .toPaged(page, animeDomain())

    suspend fun getHotAnimes(page: Int = 1, pageSize: Int = 20): PagedResult<Anime> =
        api.getHotAnimes(page, pageSize).toPaged(page, animeDomain())

    /** Convert an inline list section into a [PagedResult]. */
    suspend fun fromHomeSection(resp: ListResponse<Anime>): PagedResult<Anime> =
        resp.toPaged(1, animeDomain())

    suspend fun searchAnimes(query: String, page: Int = 1, pageSize: Int = 20): PagedResult<Anime> {
        return api.searchAnimes(query, page, pageSize).toPaged(page, animeDomain())
    }

    /**
     * Detail results call seedDetail, so their interaction state goes through overwrite instead of
     * the seedIfAbsent used for list items.
     */
    suspend fun getAnimeDetail(animeId: String): Anime {
        val anime = api.getAnimeDetail(animeId).data.toAnime(animeDomain())
        seedDetail(anime)
        return anime
    }

    suspend fun getAnimeDetailBySlug(slug: String): Anime {
        val anime = api.getAnimeDetailBySlug(slug).data.toAnime(animeDomain())
        seedDetail(anime)
        return anime
    }

    /**
     * The mark lambda forces isFavorited = true after the CDN rewrite and before seeding. Items
     * are then seeded as favorited even if the response leaves the flag null or false.
     */
    suspend fun getFavoriteAnimes(page: Int = 1, pageSize: Int = 20): PagedResult<Anime> =
        api.getFavoriteAnimes(page, pageSize).toPaged(page, animeDomain()) { it.copy(isFavorited = true) }

    suspend fun getLikedAnimes(page: Int = 1, pageSize: Int = 20): PagedResult<Anime> =
        api.getLikedAnimes(page, pageSize).toPaged(page, animeDomain()) { it.copy(isLiked = true) }

    // Related anime: other entries of the same category; failures yield an empty list.
    suspend fun getRelatedAnimes(anime: Anime, limit: Int = 10): List<Anime> {
        // An anime without a category returns an empty list without any network call.
        val categorySlug = anime.category?.slug ?: return emptyList()
        val items = runCatching {
            // Asks for limit + 1 items because the anime itself may appear in its own category.
            // For example, limit 10 fetches 11, drops the current id and keeps 10. These items are
            // also seeded into the store by toPaged.
            api.listAnimes(categorySlug = categorySlug, pageSize = limit + 1).toPaged(1, animeDomain()).items
        }.getOrDefault(emptyList())
        return items.filter { it.id != anime.id }.take(limit)
    }

    /** Map a watch-history response to domain [WatchHistory] entries (anime CDN URL merged). */
    suspend fun getWatchHistory(page: Int = 1, pageSize: Int = 20): PagedResult<WatchHistory> {
        val domain = animeDomain()
        // Watch history entries are not seeded into the store. Only their nested anime gets the
        // CDN rewrite.
        val resp = api.getWatchHistory(page, pageSize)
        val items = resp.data.map { res ->
            val e = res.attributes
            e.copy(anime = e.anime?.withCdn(domain))
        }
        // The meta fallbacks match toPaged: total falls back to the item count, and hasNext and
        // hasPrev fall back to false.
        return PagedResult(
            items = items,
            page = resp.meta?.page ?: page,
            totalPages = resp.meta?.totalPages ?: 1,
            total = resp.meta?.total ?: items.size.toLong(),
            hasNext = resp.meta?.hasNext ?: false,
            hasPrev = resp.meta?.hasPrev ?: false,
        )
    }

    /** Toggle favorite; updates the store and returns the new favorited state. */
    suspend fun toggleFavorite(animeId: String): Boolean {
        val cur = store.stateOf(animeId)
        val optimistic = !(cur?.isFavorited ?: false)
        // Missing state counts as not favorited with count 0. For example, favorited with count 5
        // gives false and 4, and not favorited with count 0 gives true and 1. coerceAtLeast keeps
        // the count from going below 0.
        val optimisticCount = ((cur?.favoriteCount ?: 0L) + if (cur?.isFavorited ?: false) -1L else 1L).coerceAtLeast(0)
        store.setFavorite(animeId, optimistic, optimisticCount)
        val data = try {
            api.toggleFavorite(animeId).data
        } catch (e: Throwable) {
            store.setFavorite(animeId, cur?.isFavorited ?: false, cur?.favoriteCount ?: 0)
            return cur?.isFavorited ?: false
        }
        // The server count replaces the guessed count only when it is positive. The returned flag
        // is always the guessed one, never read from the response.
        if (data.favoriteCount > 0) {
            store.setFavorite(animeId, optimistic, data.favoriteCount)
        }
        return optimistic
    }

    /** Toggle like; updates the store and returns the new liked state. */
    suspend fun toggleLike(animeId: String): Boolean {
        // Mirrors toggleFavorite using the like flag and likeCount, with the same rollback on
        // error and the same rule of taking the server count only when it is positive.
        val cur = store.stateOf(animeId)
        val optimistic = !(cur?.isLiked ?: false)
        val optimisticCount = ((cur?.likeCount ?: 0L) + if (cur?.isLiked ?: false) -1L else 1L).coerceAtLeast(0)
        store.setLike(animeId, optimistic, optimisticCount)
        val data = try {
            api.toggleLike(animeId).data
        } catch (e: Throwable) {
            store.setLike(animeId, cur?.isLiked ?: false, cur?.likeCount ?: 0)
            return cur?.isLiked ?: false
        }
        if (data.likeCount > 0) {
            store.setLike(animeId, optimistic, data.likeCount)
        }
        return optimistic
    }

    /** Episode info (cover / fanart / screenshots CDN-merged). */
    suspend fun getEpisodes(animeSlug: String): List<AnimeEpisode> {
        val domain = animeDomain()
        // Each episode's id comes from the resource wrapper, not from its attributes.
        return api.getEpisodes(animeSlug).data.map { res ->
            res.attributes.copy(id = res.id).let { e ->
                if (domain.isNullOrEmpty()) e else {
                    // Blank paths are kept as they are.
                    fun pfx(path: String?): String? = when {
                        path == null -> null
                        // Null paths stay null and blank paths are kept, so only non-blank paths
                        // go through buildCdnUrl. Screenshots follow the same blank rule.
                        path.isBlank() -> path
                        else -> buildCdnUrl(domain, path)
                    }
                    e.copy(
                        cover = pfx(e.cover),
                        fanart = pfx(e.fanart),
                        screenshots = e.screenshots.map { s ->
                            if (s.isBlank()) s else buildCdnUrl(domain, s)
                        },
                    )
                }
            }
        }
    }

    /** Fetch play info for one episode; the CDN host is applied to the source and sprite sheet URLs. */
    suspend fun getPlayInfo(animeSlug: String, episodeNo: Int): AnimePlayInfo {
        val info = api.getPlayInfo(animeSlug, episodeNo).data.attributes
        // Without a CDN host the play info is returned untouched.
        val domain = animeDomain() ?: return info
        // Unlike getEpisodes, this checks isEmpty, so a whitespace-only URL is still passed to
        // buildCdnUrl.
        fun pfx(url: String): String = if (url.isEmpty()) url else buildCdnUrl(domain, url)
        val rewrittenSources = info.sources.map { s ->
            s.copy(
                manifestUrl = pfx(s.manifestUrl),
                videoUrl = pfx(s.videoUrl),
            )
        }
        return info.copy(sources = rewrittenSources, spriteSheetUrl = pfx(info.spriteSheetUrl))
    }

    /** Create an order for the anime or one episode; failures are returned in the Result. */
    suspend fun purchase(animeId: String, episodeNo: Int? = null): Result<Unit> =
        runCatching { api.createOrder(CreateAnimeOrderRequest(animeId, episodeNo)); Unit }

    /** Report playback progress; failures are silent. */
    suspend fun updateProgress(animeSlug: String, episodeNo: Int, positionSec: Int) {
        // The result and any error are discarded, so callers get no signal.
        runCatching {
            api.updateProgress(animeSlug, episodeNo, positionSec)
        }
    }

    private suspend fun animeDomain(): String? {
        val cfg = config.cdnConfig() ?: return null
        // Prefers animeDomain and falls back to globalDomain, and empty becomes null. For example,
        // ("", "g.host") gives "g.host" and ("", "") gives null.
        return cfg.animeDomain.ifEmpty { cfg.globalDomain }.ifEmpty { null }
    }

    private fun Resource<Anime>.toAnime(domain: String?): Anime =
        attributes.copy(id = id).withCdn(domain)

    private fun ListResponse<Anime>.toPaged(
        page: Int,
        domain: String?,
        mark: (Anime) -> Anime = { it },
    ): PagedResult<Anime> {
        // For each item, the id is copied, then the CDN rewrite runs, then mark runs, and seeding
        // happens last so the seeded state includes the mark.
        val items = data.map { mark(it.attributes.copy(id = it.id).withCdn(domain)) }
        items.forEach { seed(it) }
        return PagedResult(
            items = items,
            page = meta?.page ?: page,
            totalPages = meta?.totalPages ?: 1,
            total = meta?.total ?: items.size.toLong(),
            hasNext = meta?.hasNext ?: false,
            hasPrev = meta?.hasPrev ?: false,
        )
    }

    /**
     * Empty cover or fanart values are kept as empty rather than turned into a bare CDN URL.
     */
    private fun Anime.withCdn(domain: String?): Anime = if (domain.isNullOrEmpty()) this else copy(
        cover = if (cover.isEmpty()) cover else buildCdnUrl(domain, cover),
        fanart = if (fanart.isEmpty()) fanart else buildCdnUrl(domain, fanart),
    )

    /**
     * Null flags become false, and the counts are copied as they are.
     */
    private fun Anime.interactionOf() = InteractionState(
        isFavorited = isFavorited ?: false,
        isLiked = isLiked ?: false,
        favoriteCount = favoriteCount,
        likeCount = likeCount,
    )

    private fun seed(anime: Anime) = store.seedIfAbsent(anime.id, anime.interactionOf())

    private fun seedDetail(anime: Anime) = store.overwrite(anime.id, anime.interactionOf())
}
