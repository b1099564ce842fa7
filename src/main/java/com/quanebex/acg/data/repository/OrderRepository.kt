/*
 * Loads the current user's paged order history for game, novel, comic and anime content. Each
 * public getter fetches one page from its API and resolves that content kind's CDN domain from the
 * config repository. It hands both to the shared toPaged conversion, which maps attributes,
 * prefixes covers and fills paging fields. No state is kept between calls.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.api.AnimeApi
import com.quanebex.acg.data.api.ComicApi
import com.quanebex.acg.data.api.GameApi
import com.quanebex.acg.data.api.ListResponse
import com.quanebex.acg.data.api.NovelApi
import com.quanebex.acg.data.model.OrderDisplay
import com.quanebex.acg.data.model.PagedResult

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 用户订单记录读取接口。
 * 列表返回 JSON:API `ListResponse`，每项 attributes 映射为 [OrderDisplay]，封面按对应 CDN 域名补全前缀。
 */
@Singleton
class OrderRepository @Inject constructor(
    private val gameApi: GameApi,
    private val novelApi: NovelApi,
    private val comicApi: ComicApi,
    private val animeApi: AnimeApi,
    private val config: ConfigRepository,
) {
    /**
     * page and pageSize pass straight to the API, and page also becomes the result's page number
     * when the response carries no meta. The other three getters follow this same shape.
     */
    suspend fun getGameOrders(page: Int = 1, pageSize: Int = 20): PagedResult<OrderDisplay> {
        val res = gameApi.getMyGameOrders(page, pageSize)
        // The domain is resolved after the fetch, so a failing request throws before the config is
        // read.
        val domain = gameDomain()
        return res.toPaged(page, domain) { it.toDisplay() }
    }

    suspend fun getNovelOrders(page: Int = 1, pageSize: Int = 20): PagedResult<OrderDisplay> {
        val res = novelApi.getMyNovelOrders(page, pageSize)
        val domain = novelDomain()
        return res.toPaged(page, domain) { it.toDisplay() }
    }

    suspend fun getComicOrders(page: Int = 1, pageSize: Int = 20): PagedResult<OrderDisplay> {
        val res = comicApi.getMyComicOrders(page, pageSize)
        val domain = comicDomain()
        return res.toPaged(page, domain) { it.toDisplay() }
    }

    suspend fun getAnimeOrders(page: Int = 1, pageSize: Int = 20): PagedResult<OrderDisplay> {
        val res = animeApi.getMyAnimeOrders(page, pageSize)
        val domain = animeDomain()
        return res.toPaged(page, domain) { it.toDisplay() }
    }

    // 专属域名为空时退回全局域名；两者都为空则返回 null
    private suspend fun gameDomain(): String? = config.cdnConfig()
        ?.let { cdn -> cdn.gameDomain.ifEmpty { cdn.globalDomain }.takeIf { it.isNotEmpty() } }

    /**
     * Uses the same fallback as gameDomain on the novel field: novelDomain "" with globalDomain
     * "cdn" gives "cdn", and a null cdnConfig gives null.
     */
    private suspend fun novelDomain(): String? = config.cdnConfig()
        ?.let { cdn -> cdn.novelDomain.ifEmpty { cdn.globalDomain }.takeIf { it.isNotEmpty() } }

    private suspend fun comicDomain(): String? = config.cdnConfig()
        ?.let { cdn -> cdn.comicDomain.ifEmpty { cdn.globalDomain }.takeIf { it.isNotEmpty() } }

    private suspend fun animeDomain(): String? = config.cdnConfig()
        ?.let { cdn -> cdn.animeDomain.ifEmpty { cdn.globalDomain }.takeIf { it.isNotEmpty() } }

    /**
     * ListResponse<J>(JSON:API) → PagedResult<OrderDisplay>。attributes 由 [map] 映射，
     * orderNo 为空时由 JSON:API 外层 id 补上；有域名且 cover 非空时补 CDN 前缀。
     */
    private fun <J> ListResponse<J>.toPaged(
        page: Int,
        domain: String?,
        map: (J) -> OrderDisplay,
    ): PagedResult<OrderDisplay> {
        // Each item gets its cover fixed first, then orderNo is checked with isBlank, so an
        // orderNo of only spaces is also replaced by the outer id.
        val items = data.map { res ->
            val display = map(res.attributes)
            // An empty cover is never passed to buildCdnUrl and stays empty.
            val coverFixed = if (!domain.isNullOrEmpty() && display.cover.isNotEmpty()) {
                display.copy(cover = buildCdnUrl(domain, display.cover))
            } else display
            // orderNo 为空 → 用 JSON:API 外层 id 兜底
            if (coverFixed.orderNo.isBlank()) coverFixed.copy(orderNo = res.id) else coverFixed
        }
        // Without meta the result describes a single page: for example, 20 items and no meta give
        // the requested page, totalPages 1, total 20, and hasNext false.
        return PagedResult(
            items = items,
            page = meta?.page ?: page,
            totalPages = meta?.totalPages ?: 1,
            total = meta?.total ?: items.size.toLong(),
            hasNext = meta?.hasNext ?: false,
            hasPrev = meta?.hasPrev ?: false,
        )
    }
}
