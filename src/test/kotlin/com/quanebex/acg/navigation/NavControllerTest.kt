/*
 * Pins NavController's back-stack rules: it starts at Home alone, navigating to a route already on
 * the stack pops back to it rather than pushing a copy, navigating to a top-level route leaves
 * only that route, and goBack never removes the last entry, returning false when nothing is left
 * to pop.
 */
package com.quanebex.acg.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class NavControllerTest {
    private val comic = DetailRoute.ComicDetail("c1")
    private val game = DetailRoute.GameDetail("g1")
    private val anime = DetailRoute.AnimeDetail("a1")

    @Test
    fun navigatingToARouteOnTheStackPopsBackToIt() {
        val nav = NavController()
        nav.navigate(comic)
        nav.navigate(game)
        nav.navigate(anime)
        nav.navigate(game)
        // Home, comic, game, anime: going to game again drops anime above it instead of adding a
        // second game.
        assertEquals(listOf(TopLevelRoute.Home, comic, game), nav.backStack)
        nav.navigate(game)
        // game is already on top, so navigating to it again changes nothing.
        assertEquals(3, nav.backStack.size)
    }

    @Test
    fun aTopLevelRouteReplacesTheLastTopLevelEntry() {
        val nav = NavController()
        nav.navigate(comic)
        nav.navigate(TopLevelRoute.Ticket)
        // The whole stack, Home included, is replaced by the one top-level route.
        assertEquals(listOf<Route>(TopLevelRoute.Ticket), nav.backStack)
        nav.clearAndNavigate(comic)
        nav.navigate(TopLevelRoute.Profile)
        assertEquals(listOf<Route>(TopLevelRoute.Profile), nav.backStack)
    }

    @Test
    fun goBackNeverPopsTheLastEntry() {
        val nav = NavController()
        nav.navigate(comic)
        assertEquals(true, nav.goBack())
        // Only Home remains, so goBack refuses and canGoBack is false.
        assertFalse(nav.goBack())
        assertEquals(listOf<Route>(TopLevelRoute.Home), nav.backStack)
        assertFalse(nav.canGoBack)
    }
}
