/*
 * Lists novel completion filter options, each pairing a display label with a nullable flag.
 */
package com.quanebex.acg.ui.novel

enum class NovelCompletion(val label: String, val value: Boolean?) {
    ALL("全部", null),
    COMPLETED("已完结", true);
}
