/*
 * Defines the metadata keys and role values that a two-pane scene reads, and builds that map from
 * any Route's own pane checks.
 */
package com.quanebex.acg.navigation

const val PANE_ROLE = "two_pane_role"
/**
 * Fallback role: any route that is not a detail pane is placed in the list pane.
 */
const val ROLE_LIST = "list"
const val ROLE_DETAIL = "detail"

/** 全屏沉浸式标记。 */
const val PANE_IMMERSIVE = "two_pane_immersive"

/** 作为底部弹层渲染。 */
const val BOTTOM_SHEET = "bottom_sheet"

/** 一级入口。 */
const val TOP_LEVEL = "top_level"

/** 由路由派生出 TwoPaneScene 的元数据。 */
fun Route.paneMetadata(): Map<String, Any> =
    mapOf(
        PANE_ROLE to if (isDetailPane()) ROLE_DETAIL else ROLE_LIST,
        PANE_IMMERSIVE to isImmersive(),
        BOTTOM_SHEET to isBottomSheet(),
        TOP_LEVEL to isTopLevel(),
    )
