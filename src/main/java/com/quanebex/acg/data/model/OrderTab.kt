/*
 * Fixed set of order categories, each paired with its Chinese display label.
 */
package com.quanebex.acg.data.model

enum class OrderTab(val label: String) {
    GAME("游戏"),
    NOVEL("小说"),
    COMIC("漫画"),
    ANIME("动漫"),
}
