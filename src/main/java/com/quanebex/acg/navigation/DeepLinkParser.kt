/*
 * Turns an incoming URI into a Route, or null. Internal-scheme URIs are matched on their host
 * alone. Any other URI needs a host in HOSTS and a path whose first segment names the content kind
 * and whose second gives the slug.
 */
package com.quanebex.acg.navigation

import android.net.Uri

/**
 * App Links / 内部 URI → [Route] 解析。返回 null 表示无法识别。
 *
 * 处理三类输入：
 * - 主站 host 及别名——只吃路径形式的 slug；
 * - 内部 scheme `xyouacg://`——host 即页面名；
 * - 其他一律返回 null。
 */
object DeepLinkParser {
    private const val INTERNAL_SCHEME = "xyouacg"

    /** 可识别的主站 host 列表。 */
    private val HOSTS = setOf(
        "mainsite.example", "www.mainsite.example",
        "mirror-a.example", "www.mirror-a.example",
        "mirror-b.example", "www.mirror-b.example",
        "mirror-c.example", "www.mirror-c.example",
    )

    fun parse(uri: Uri): Route? {
        // Scheme and host are lowercased, so differences in letter case still match.
        val scheme = uri.scheme?.lowercase()
        if (scheme == INTERNAL_SCHEME) {
            return when (uri.host?.lowercase()) {
                "downloads" -> ProfileRoute.Downloads
                "membership" -> TopLevelRoute.Membership
                else -> null
            }
        }
        // Reached for every scheme other than the internal one; only the host is checked here.
        val host = uri.host?.lowercase() ?: return null
        if (host !in HOSTS) return null

        val segments = uri.pathSegments
        // Example: /comics/abc/extra gives the segments [comics, abc, extra], so the slug is abc,
        // the kind is comics, and the result is ComicDetailBySlug("abc"). Later segments are
        // ignored, and the slug keeps its letter case.
        val slug = segments.getOrNull(1)?.takeIf { it.isNotBlank() } ?: return null
        val kind = segments.getOrNull(0)?.lowercase() ?: return null

        // Both the singular and the plural form of each kind are accepted.
        return when (kind) {
            "animes", "anime" -> DetailRoute.AnimeDetailBySlug(slug)
            "comics", "comic" -> DetailRoute.ComicDetailBySlug(slug)
            "novels", "novel" -> DetailRoute.NovelDetailBySlug(slug)
            "game", "games" -> DetailRoute.GameDetailBySlug(slug)
            else -> null
        }
    }
}
