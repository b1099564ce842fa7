/*
 * Platform types: applyFilter sends the values of every selected type as a list.
 */
package com.quanebex.acg.ui.game

enum class GameType(val label: String, val value: String) {
    PC("电脑", "PC"),
    MOBILE("安卓", "MOBILE"),
    EMULATOR("模拟器", "EMULATOR"),
    DUAL("双端", "DUAL"),
}
