package com.quanebex.acg.navigation

/** Whether this route is one of the top-level destinations. */
fun Route.isTopLevel(): Boolean = this is TopLevelRoute

/** Whether this route belongs to the auth flow. */
fun Route.isAuth(): Boolean = this is AuthRoute

/**
 * Whether this route should be displayed in immersive (chrome-free) mode.
 * Currently only reader routes are immersive.
 */
fun Route.isImmersive(): Boolean = this is ReaderRoute

/** Whether this route should be rendered as a bottom sheet. */
fun Route.isBottomSheet(): Boolean =
    this is AuthRoute.Login || this is AuthRoute.Register

/**
 * Whether this route should be rendered in the detail pane of the adaptive list-detail layout.
 */
fun Route.isDetailPane(): Boolean =
    this is DetailRoute ||
        this is ProfileRoute ||
        this is TicketRoute.Detail ||
        this is TicketRoute.Create ||
        this is FeatureRoute

/** Returns the non-detail route that should be used as the list pane baseline. */
fun resolveListRoute(backStack: List<Route>): Route? =
    backStack.lastOrNull { it.isDetailPane().not() }
