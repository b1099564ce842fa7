/*
 * Serves comic lists, details, chapters and purchases by calling ComicApi, rewriting cover and
 * page image URLs with the comic CDN domain taken from ConfigRepository on each call. Every list
 * passes through toPaged, which seeds each comic's favorite and like state into InteractionStore
 * only where none exists, while detail loads overwrite that state. The toggle methods change that
 * shared store before the network call and then confirm or restore it. Viewable chapter details
 * are kept in a six-entry in-memory LRU keyed by comic id and chapter number, which
 * prefetchChapter checks before handing the first pages' images to Coil.
 */
package com.quanebex.acg.data.repository

import android.content.Context
import android.util.LruCache
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.quanebex.acg.data.api.ComicApi
import com.quanebex.acg.data.api.ListResponse
import com.quanebex.acg.core.network.common.Resource
import com.quanebex.acg.data.interaction.InteractionState
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.ComicChapterDetail
import com.quanebex.acg.data.model.CreateComicOrderRequest
import com.quanebex.acg.data.model.PagedResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/** 漫画领域仓库。 */
@Singleton
class ComicRepository @Inject constructor(
    internal val api: ComicApi,
    private val store: InteractionStore,
    private val config: ConfigRepository,
) {
    /** 最新更新。 */
    suspend fun getLatestComics(
        page: Int = 1, pageSize: Int = 20,
    ): PagedResult<Comic> = toPaged(api.getLatestComics(page, pageSize), page, comicDomain())

    /** 漫画列表。 */
    suspend fun getComics(
        keyword: String? = null, categorySlug: String? = null,
        comicType: String? = null, isCompleted: Boolean? = null,
        is3D: Boolean? = null, isColor: Boolean? = null,
        sortField: String? = null, sortOrder: String? = "DESC",
        page: Int = 1, pageSize: Int = 20,
    ): PagedResult<Comic> = toPaged(
        api.listComics(
            keyword, categorySlug, comicType, is3D, isColor, isCompleted,
            sortField, sortOrder, page, pageSize,
        ), page, comicDomain(),
    )

    /** 热门推荐。 */
    suspend fun getHotComics(
        page: Int = 1, pageSize: Int = 20,
    ): PagedResult<Comic> = toPaged(api.getHotComics(page, pageSize), page, comicDomain())

    /** 首页分区响应 → PagedResult。 */
    suspend fun fromHomeSection(resp: ListResponse<Comic>): PagedResult<Comic> =
        toPaged(resp, 1, comicDomain())

    /** 按关键词搜索。 */
    suspend fun searchComics(
        query: String, page: Int = 1, pageSize: Int = 20,
    ): PagedResult<Comic> = toPaged(api.searchComics(query, page, pageSize), page, comicDomain())

    /** 漫画详情（UUID）。 */
    suspend fun getComicDetail(comicId: String): Comic {
        // Detail data is authoritative, so seedDetail overwrites any state a list seeded earlier,
        // unlike the seed-if-absent path in toPaged.
        val c = toComic(api.getComicDetail(comicId).data, comicDomain())
        seedDetail(c); return c
    }

    /** 漫画详情（slug）。 */
    suspend fun getComicDetailBySlug(slug: String): Comic {
        val c = toComic(api.getComicDetailBySlug(slug).data, comicDomain())
        seedDetail(c); return c
    }

    /** 收藏列表。 */
    suspend fun getFavoriteComics(
        page: Int = 1, pageSize: Int = 20,
    ): PagedResult<Comic> =
        toPaged(api.getFavoriteComics(page, pageSize), page, comicDomain()) { c -> c.copy(isFavorited = true) }

    /** 喜欢列表。 */
    suspend fun getLikedComics(
        page: Int = 1, pageSize: Int = 20,
    ): PagedResult<Comic> =
        toPaged(api.getLikedComics(page, pageSize), page, comicDomain()) { c -> c.copy(isLiked = true) }

    /** 创建订单购买漫画。 */
    suspend fun purchase(comicId: String): Result<Unit> = runCatching {
        // The order response is discarded; any exception, including an HTTP or parse error,
        // becomes a failed Result instead of propagating.
        api.createOrder(CreateComicOrderRequest(comicId))
        Unit
    }

    /** 详情页「你可能喜欢」：取同分类、排除自身的至多 limit 部。 */
    suspend fun getRelatedComics(comic: Comic, limit: Int = 10): List<Comic> {
        // A comic without a category returns an empty list without making any request.
        val slug = comic.category?.slug ?: return emptyList()
        return runCatching {
            // One extra item is requested so that, after the comic itself is filtered out, up to
            // limit remain; for limit 10 the call asks for 11. A failed request yields an empty
            // list.
            toPaged(api.listComics(categorySlug = slug, pageSize = limit + 1), 1, comicDomain()).items
        }.getOrDefault(emptyList()).filter { it.id != comic.id }.take(limit)
    }

    /** 切换收藏 · 乐观更新，失败回滚。 */
    suspend fun toggleFavorite(comicId: String): Boolean {
        // Missing state counts as not favorited with zero favorites, so the first toggle gives new
        // = true and count 1.
        val cur = store.stateOf(comicId)
        val old = cur?.isFavorited ?: false
        val new = !old
        // Clamped at zero: favorited with count 0 would give -1, stored as 0; favorited with 3
        // gives 2.
        val count = ((cur?.favoriteCount ?: 0L) + if (old) -1 else 1).coerceAtLeast(0)
        // The optimistic value is written before the request so observers of the store see the
        // change at once.
        store.setFavorite(comicId, new, count)
        return runCatching {
            // A server count of 0 or less is ignored and the optimistic count stays; otherwise the
            // server's count replaces it.
            api.toggleFavorite(comicId).data
        }.onSuccess { data ->
            if (data.favoriteCount > 0) store.setFavorite(comicId, new, data.favoriteCount)
        }.map { new }.getOrElse {
            // On failure the pre-toggle values are restored, with absent state becoming false and
            // 0, and the old flag is returned.
            store.setFavorite(comicId, cur?.isFavorited ?: false, cur?.favoriteCount ?: 0L)
            cur?.isFavorited ?: false
        }
    }

    /** 切换喜欢 · 乐观更新，失败回滚。 */
    suspend fun toggleLike(comicId: String): Boolean {
        val cur = store.stateOf(comicId)
        val old = cur?.isLiked ?: false
        val new = !old
        // Same clamping as favorites: liked with count 0 stays at 0 instead of -1.
        val count = ((cur?.likeCount ?: 0L) + if (old) -1 else 1).coerceAtLeast(0)
        store.setLike(comicId, new, count)
        return runCatching {
            api.toggleLike(comicId).data
        }.onSuccess { data ->
            if (data.likeCount > 0) store.setLike(comicId, new, data.likeCount)
        }.map { new }.getOrElse {
            store.setLike(comicId, cur?.isLiked ?: false, cur?.likeCount ?: 0L)
            cur?.isLiked ?: false
        }
    }

    /** 章节列表 · 首页之后的页并发拉取（最多 5 路），按 id 去重。 */
    suspend fun getChapters(comicId: String): List<ComicChapterDetail> = coroutineScope {
        val first = api.getChapters(comicId, page = 1)
        val all = first.data.map { it.attributes.copy(id = it.id) }.toMutableList()
        // Missing meta means a single page; the page count is clamped to 1..100, so 250 reported
        // pages fetch only 100.
        val totalPages = (first.meta?.totalPages ?: 1).coerceIn(1, 100)
        if (totalPages > 1) {
            // One semaphore of five permits is shared by every remaining page request.
            val semaphore = Semaphore(5)
            // Each of pages 2..totalPages gets its own async, handed the semaphore, this
            // repository, the comic id and the page number.
            val rest = (2..totalPages).map { p ->
                async(block = ComicRepositoryGetChaptersRestClosure2x1x1(semaphore, this@ComicRepository, comicId, p))
            }
            // awaitAll keeps request order, so chapters are appended page by page after the first
            // page's chapters.
            all += rest.awaitAll().flatten()
        }
        // distinctBy keeps the first occurrence, so a chapter repeated on a later page is dropped.
        all.distinctBy { it.id }
    }

    /** 章节详情（内存缓存 · CDN 域名拼接 imageUrl）。 */
    suspend fun getChapter(
        comicId: String, chapterNumber: Int,
    ): ComicChapterDetail {
        // For comic "abc" chapter 3 the key is "abc#3"; prefetchChapter builds the same key, so
        // both must stay in step.
        val key = "$comicId#$chapterNumber"
        // A cache hit returns the stored detail, whose URLs were already rewritten, without
        // reading config or the network.
        chapterCache[key]?.let { return it }
        val domain = comicDomain()
        // With a null or empty domain the page URLs are kept as returned; otherwise each imageUrl
        // goes through buildCdnUrl.
        val detail = api.getChapterDetail(comicId, chapterNumber).data.attributes.let { raw ->
            if (domain.isNullOrEmpty()) raw
            else raw.copy(
                pages = raw.pages.map { p -> p.copy(imageUrl = buildCdnUrl(domain, p.imageUrl)) },
            )
        }
        // Non-viewable details are not cached, so they are fetched again on every call.
        if (detail.isViewable) chapterCache.put(key, detail)
        return detail
    }

    /** 预拉章节前几页图片到 Coil 缓存（失败静默）。 */
    suspend fun prefetchChapter(
        context: Context, comicId: String, chapterNumber: Int,
    ) {
        // An already-cached chapter is skipped, so cached chapters never trigger image enqueueing
        // here.
        if (chapterCache[("$comicId#$chapterNumber")] != null) return  // 已在缓存
        runCatching {
            // This call also fills chapterCache when the chapter is viewable.
            val detail = getChapter(comicId, chapterNumber)
            val loader = SingletonImageLoader.get(context)
            // Only the first six pages are enqueued; a chapter with fewer pages enqueues them all.
            detail.pages.take(PREFETCH_PAGES).forEach { p ->
                loader.enqueue(
                    ImageRequest.Builder(context).data(p.imageUrl).build(),
                )
            }
        }
        // 失败静默
    }

    /**
     * A null config or domain yields null, which leaves covers and page URLs unchanged downstream.
     */
    private suspend fun comicDomain(): String? = config.cdnConfig()?.comicDomain

    /** SingleResponse 解 → Comic + CDN。 */
    private fun toComic(res: Resource<Comic>, domain: String?): Comic {
        val c = res.attributes.copy(id = res.id)
        return withCdn(c, domain)
    }

    /** ListResponse 解 → PagedResult + CDN + 交互绑定。 */
    private fun toPaged(
        resp: ListResponse<Comic>, requestedPage: Int, domain: String?,
        mark: (Comic) -> Comic = { it }, // 默认恒等
    ): PagedResult<Comic> {
        // mark runs after the CDN rewrite and before seeding, so the favorite and liked lists seed
        // their forced true flags.
        val items = resp.data.map { res ->
            mark(withCdn(res.attributes.copy(id = res.id), domain))
        }
        // Seeding is absent-only, so list results never overwrite state already in the store.
        items.forEach { seed(it) }
        val m = resp.meta
        // Without meta the page falls back to the requested one, total to the item count,
        // totalPages to 1 and both navigation flags to false.
        return PagedResult(
            items = items,
            page = m?.page ?: requestedPage,
            totalPages = m?.totalPages ?: 1,
            total = m?.total ?: items.size.toLong(),
            hasNext = m?.hasNext ?: false,
            hasPrev = m?.hasPrev ?: false,
        )
    }

    /** cover 拼 CDN 前缀（域名或 cover 为空时原样返回）。 */
    private fun withCdn(c: Comic, domain: String?): Comic {
        if (domain.isNullOrEmpty()) return c
        // An empty cover is left empty rather than being turned into a bare domain URL.
        if (c.cover.isEmpty()) return c
        return c.copy(cover = buildCdnUrl(domain, c.cover))
    }

    /** 交互状态映射。 */
    private fun interactionOf(c: Comic) =
        InteractionState(c.isFavorited ?: false, c.isLiked ?: false, c.favoriteCount, c.likeCount)

    /** 列表播种交互状态（仅缺失时）。 */
    private fun seed(c: Comic) = store.seedIfAbsent(c.id, interactionOf(c))

    /** 详情播精确状态（覆盖）。 */
    private fun seedDetail(c: Comic) = store.overwrite(c.id, interactionOf(c))

    // 上限 6 章（LruCache · size=章数）。
    // 只缓存 viewable=true 的版本。
    private val chapterCache = LruCache<String, ComicChapterDetail>(6)

    private companion object {
        /** 章节预拉页数。 */
        const val PREFETCH_PAGES = 6
    }
}
