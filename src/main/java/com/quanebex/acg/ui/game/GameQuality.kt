/*
 * Quality choices: label is the text shown to users and value is the string applyFilter sends, for
 * example "3D" for D3.
 */
package com.quanebex.acg.ui.game

enum class GameQuality(val label: String, val value: String) {
    ANIME("动画", "ANIME"),
    PIXEL("像素", "PIXEL"),
    DYNAMIC("动态", "DYNAMIC"),
    REAL("真人", "REAL"),
    D3("3D", "3D"),
    D2("2D", "2D"),
}
