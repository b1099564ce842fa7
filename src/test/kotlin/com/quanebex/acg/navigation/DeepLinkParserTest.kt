/*
 * Checks DeepLinkParser.parse on site links and the app's own scheme. For site links, scheme and
 * host match case-insensitively, the first path segment picks the content kind, the second is the
 * slug kept with its original case, and any later segments are ignored. Links in the app's scheme
 * name the page by their host, matched case-insensitively, with path and query ignored. An unknown
 * host, kind or page, or a missing or empty slug, gives null.
 */
package com.quanebex.acg.navigation

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    private fun parse(link: String) = DeepLinkParser.parse(Uri.parse(link))

    @Test
    fun siteLinksOpenTheDetailBySlug() {
        assertEquals(DetailRoute.GameDetailBySlug("Some-Slug"), parse("https://www.mainsite.example/games/Some-Slug"))
        assertEquals(DetailRoute.ComicDetailBySlug("c1"), parse("HTTP://MIRROR-A.example/Comic/c1/chapter/2"))
        assertEquals(DetailRoute.AnimeDetailBySlug("a"), parse("https://mainsite.example/anime/a"))
        assertEquals(DetailRoute.NovelDetailBySlug("n"), parse("https://mirror-c.example/novels/n"))
    }

    @Test
    fun internalSchemeNamesThePageByHost() {
        assertEquals(ProfileRoute.Downloads, parse("xyouacg://downloads"))
        assertEquals(TopLevelRoute.Membership, parse("xyouacg://Membership/extra?x=1"))
        assertNull(parse("xyouacg://unknown"))
    }

    @Test
    fun unknownHostsKindsAndMissingSlugsGiveNothing() {
        assertNull(parse("https://elsewhere.example/games/slug"))
        assertNull(parse("https://mainsite.example/music/slug"))
        assertNull(parse("https://mainsite.example/games/"))
        assertNull(parse("https://mainsite.example/games"))
    }
}
