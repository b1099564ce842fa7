/*
 * Fetches novels, chapters and user lists from NovelApi, turns each Resource into a Novel carrying
 * its id, and prefixes covers with the novel CDN domain. It also seeds InteractionStore with
 * favorite and like state. List loads seed only the ids the store lacks, while detail loads
 * overwrite, so the detail's server state wins. The toggles update the store first, then settle it
 * from the server reply or roll it back on failure.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.core.network.common.Resource
import com.quanebex.acg.data.api.ListResponse
import com.quanebex.acg.data.api.NovelApi
import com.quanebex.acg.data.interaction.InteractionState
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.CreateNovelOrderRequest
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.model.NovelChapter
import com.quanebex.acg.data.model.PagedResult
import javax.inject.Inject
import javax.inject.Singleton

/** Novel data access, in the scheme of the comic repository: CDN covers, interaction store seeding. */
@Singleton
class NovelRepository @Inject constructor(
    private val api: NovelApi,
    private val store: InteractionStore,
    private val config: ConfigRepository,
) {
    suspend fun getNovels(
        keyword: String? = null, categorySlug: String? = null, completion: Boolean? = null,
        sortField: String? = null, sortOrder: String? = "DESC", page: Int = 1, pageSize: Int = 20,
    ): PagedResult<Novel> = toPaged(
        api.listNovels(keyword, categorySlug = categorySlug, isCompleted = completion, sortField = sortField, sortOrder = sortOrder, page = page, pageSize = pageSize),
        page, novelDomain(),
    )

    suspend fun getHotNovels(page: Int = 1, pageSize: Int = 20): PagedResult<Novel> =
        toPaged(api.getHotNovels(page, pageSize), page, novelDomain())

    suspend fun getLatestNovels(page: Int = 1, pageSize: Int = 20): PagedResult<Novel> =
        toPaged(api.getLatestNovels(page, pageSize), page, novelDomain())

    /**
     * Wraps a list that arrived with the home payload as page 1, giving it the same CDN and store
     * treatment as fetched pages.
     */
    suspend fun fromHomeSection(resp: ListResponse<Novel>): PagedResult<Novel> = toPaged(resp, 1, novelDomain())

    suspend fun searchNovels(query: String, page: Int = 1, pageSize: Int = 20): PagedResult<Novel> =
        toPaged(api.searchNovels(query, page, pageSize), page, novelDomain())

    suspend fun getNovelDetail(novelId: String): Novel =
        toNovel(api.getNovelDetail(novelId).data, novelDomain()).also(::seedDetail)

    suspend fun getNovelDetailBySlug(slug: String): Novel =
        toNovel(api.getNovelDetailBySlug(slug).data, novelDomain()).also(::seedDetail)

    /** Every chapter, page after page (at most 100 pages). */
    suspend fun getChapters(novelId: String): List<NovelChapter> {
        val all = mutableListOf<NovelChapter>()
        var page = 1
        // Page 1 is always fetched. ++page runs only when hasNext is true, so if page 100 still
        // reports hasNext the count reaches 101, fails the check, and the loop ends after 100
        // requests.
        do {
            val resp = api.getChapters(novelId, page)
            // Chapter attributes come without their id, so the id is copied in from the resource.
            all += resp.data.map { it.attributes.copy(id = it.id) }
        } while (resp.meta?.hasNext == true && ++page <= 100)
        return all
    }

    /** One chapter with its text; the server leaves the text empty while the chapter is locked and not viewable. */
    suspend fun getChapter(novelId: String, chapterNumber: Int): NovelChapter =
        api.getChapterDetail(novelId, chapterNumber).data.let { it.attributes.copy(id = it.id) }

    /** Other novels related to this one (the server's related list, without the novel itself). */
    suspend fun getRelated(novelId: String, limit: Int = 10): Result<List<Novel>> = runCatching {
        val domain = novelDomain()
        api.getRelatedNovels(novelId, limit).data.map { toNovel(it, domain) }
    }

    suspend fun getFavoriteNovels(page: Int = 1, pageSize: Int = 20): PagedResult<Novel> =
        toPaged(api.getFavoriteNovels(page, pageSize), page, novelDomain()) { it.copy(isFavorited = true) }

    suspend fun getLikedNovels(page: Int = 1, pageSize: Int = 20): PagedResult<Novel> =
        toPaged(api.getLikedNovels(page, pageSize), page, novelDomain()) { it.copy(isLiked = true) }

    suspend fun purchase(novelId: String): Result<Unit> = runCatching {
        api.createNovelOrder(CreateNovelOrderRequest(novelId)); Unit
    }

    /** Optimistic toggle as in the other repositories: a failure restores and returns the prior state. */
    suspend fun toggleFavorite(novelId: String): Boolean {
        // Worked case: not favorited with count 5 shows favorited with 6 at once. A reply of 7
        // then sets 7, a reply of 0 keeps the optimistic 6, and a failure puts back not favorited
        // with 5.
        val cur = store.stateOf(novelId)
        val old = cur?.isFavorited ?: false
        // The optimistic count never goes below 0; for example, unfavoriting at count 0 stays at
        // 0.
        store.setFavorite(novelId, !old, ((cur?.favoriteCount ?: 0L) + if (old) -1 else 1).coerceAtLeast(0L))
        return runCatching { api.toggleFavorite(novelId).data }.onSuccess { data ->
            if (data.favoriteCount > 0) store.setFavorite(novelId, !old, data.favoriteCount)
        }.map { !old }.getOrElse {
            store.setFavorite(novelId, old, cur?.favoriteCount ?: 0L)
            old
        }
    }

    suspend fun toggleLike(novelId: String): Boolean {
        val cur = store.stateOf(novelId)
        val old = cur?.isLiked ?: false
        // Same steps as toggleFavorite, applied to the like flag and likeCount.
        store.setLike(novelId, !old, ((cur?.likeCount ?: 0L) + if (old) -1 else 1).coerceAtLeast(0L))
        return runCatching { api.toggleLike(novelId).data }.onSuccess { data ->
            if (data.likeCount > 0) store.setLike(novelId, !old, data.likeCount)
        }.map { !old }.getOrElse {
            store.setLike(novelId, old, cur?.likeCount ?: 0L)
            old
        }
    }

    /**
     * Prefers the novel domain, then the global one. It is null when the config is missing or both
     * domains are empty, which leaves covers untouched.
     */
    private suspend fun novelDomain(): String? = config.cdnConfig()
        ?.let { cdn -> cdn.novelDomain.ifEmpty { cdn.globalDomain }.takeIf { it.isNotEmpty() } }

    private fun toNovel(res: Resource<Novel>, domain: String?): Novel = withCdn(res.attributes.copy(id = res.id), domain)

    private fun toPaged(resp: ListResponse<Novel>, page: Int, domain: String?, mark: (Novel) -> Novel = { it }): PagedResult<Novel> {
        // mark runs before seeding, so the favorite and liked lists store their flag as true even
        // when the item lacks it.
        val items = resp.data.map { mark(toNovel(it, domain)) }
        items.forEach { store.seedIfAbsent(it.id, interactionOf(it)) }
        val m = resp.meta
        // Without meta, the page falls back to the requested one, with one total page, the item
        // count as total, and no next or previous page.
        return PagedResult(items, m?.page ?: page, m?.totalPages ?: 1, m?.total ?: items.size.toLong(), m?.hasNext ?: false, m?.hasPrev ?: false)
    }

    /**
     * Empty covers stay empty rather than becoming a bare domain URL.
     */
    private fun withCdn(n: Novel, domain: String?): Novel =
        if (domain.isNullOrEmpty() || n.cover.isEmpty()) n else n.copy(cover = buildCdnUrl(domain, n.cover))

    /**
     * Null flags count as not set.
     */
    private fun interactionOf(n: Novel) = InteractionState(n.isFavorited ?: false, n.isLiked ?: false, n.favoriteCount, n.likeCount)

    private fun seedDetail(n: Novel) = store.overwrite(n.id, interactionOf(n))
}
