/*
 * Region choices: label is for display and value is what applyFilter sends as the region.
 */
package com.quanebex.acg.ui.game

enum class GameRegion(val label: String, val value: String) {
    ASIA("亚洲", "ASIA"),
    CHINA("国产", "CHINA"),
    EUROPE("欧美", "EUROPE"),
    KOREA("韩国", "KOREA"),
    JAPAN("日本", "JAPAN"),
}
