/*
 * Completion filter options, each pairing a display label with a nullable Boolean value.
 */
package com.quanebex.acg.ui.comic

enum class ComicCompletion(val label: String, val value: Boolean?) {
    ALL("全部", null),
    COMPLETED("已完结", true),
}
