/*
 * Serves page one of each hot and latest list for games, novels, comics and animes from one shared
 * home response, and later pages from the matching category repository. home() fetches that
 * response at most once per 30-second window under a mutex, and each list method converts its
 * section or falls back to its own page-1 call.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.api.HomeApi
import com.quanebex.acg.data.api.HomeResponse
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.model.PagedResult

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 首页数据聚合 —— 缓存 [HomeApi.getHome] 的结果，各分类的第一页优先从
 * 首页响应中取出。
 *
 * 首页没有那一项、或转换结果为空时，就退回到直接走各分类自己的 Repository。
 */
@Singleton
class HomeRepository @Inject constructor(
    private val api: HomeApi,
    private val games: GameRepository,
    private val novels: NovelRepository,
    private val comics: ComicRepository,
    private val animes: AnimeRepository,
) {
    /**
     * Makes the TTL check, timestamp update and fetch one step, so concurrent first-page calls
     * share one request.
     */
    private val mutex = Mutex()
    private var cache: HomeResponse? = null
    /**
     * Starts at 0, so the first call always fetches; after that it holds when the last fetch
     * began, whether it succeeded or not.
     */
    private var fetchedAt = 0L

    /** 进程内短时缓存首页结果；请求失败时缓存为 null */
    private suspend fun home(): HomeResponse? = mutex.withLock {
        val now = System.currentTimeMillis()
        // 进程内短时去重：过期窗口内复用上次结果
        if (now - fetchedAt < 30_000) return@withLock cache // 30 秒 TTL
        // Set before the request, so a failure cached as null is also reused; e.g. a fetch at
        // 10,000 ms serves calls until 39,999 ms, and 40,000 ms fetches again.
        fetchedAt = now
        // Any throwable from getHome becomes null, which sends every page-1 method to its category
        // repository.
        cache = runCatching { api.getHome() }.getOrNull()
        cache
    }

    // 第一页从首页取；后续页直接走各分类 Repository。

    suspend fun gamesHot(page: Int): PagedResult<Game> =
        if (page == 1) home()?.gamesHot?.let { games.fromHomeSection(it) }
            ?: games.getHotGames(1)
        else games.getHotGames(page)
    suspend fun gamesLatest(page: Int): PagedResult<Game> =
        if (page == 1) home()?.gamesLatest?.let { games.fromHomeSection(it) }
            ?: games.getLatestGames(1)
        else games.getLatestGames(page)

    suspend fun novelsHot(page: Int): PagedResult<Novel> =
        if (page == 1) home()?.novelsHot?.let { novels.fromHomeSection(it) }
            ?: novels.getHotNovels(1)
        else novels.getHotNovels(page)
    suspend fun novelsLatest(page: Int): PagedResult<Novel> =
        if (page == 1) home()?.novelsLatest?.let { novels.fromHomeSection(it) }
            ?: novels.getLatestNovels(1)
        else novels.getLatestNovels(page)

    suspend fun comicsHot(page: Int): PagedResult<Comic> =
        if (page == 1) home()?.comicsHot?.let { comics.fromHomeSection(it) }
            ?: comics.getHotComics(1)
        else comics.getHotComics(page)
    suspend fun comicsLatest(page: Int): PagedResult<Comic> =
        if (page == 1) home()?.comicsLatest?.let { comics.fromHomeSection(it) }
            ?: comics.getLatestComics(1)
        else comics.getLatestComics(page)

    suspend fun animesHot(page: Int): PagedResult<Anime> =
        if (page == 1) home()?.animesHot?.let { animes.fromHomeSection(it) }
            ?: animes.getHotAnimes(1)
        else animes.getHotAnimes(page)
    /**
     * Like the other seven: page 1 with no home response or no animesLatest section goes to
     * getLatestAnimes(1).
     */
    suspend fun animesLatest(page: Int): PagedResult<Anime> =
        if (page == 1) home()?.animesLatest?.let { animes.fromHomeSection(it) }
            ?: animes.getLatestAnimes(1)
        else animes.getLatestAnimes(page)
}
