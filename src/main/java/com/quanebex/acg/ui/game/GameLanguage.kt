/*
 * Game language options, each pairing a display label with a value string that matches its
 * constant name.
 */
package com.quanebex.acg.ui.game

enum class GameLanguage(val label: String, val value: String) {
    OFFICIAL("官中", "OFFICIAL"),
    AI("AI汉化", "AI"),
    MACHINE("机翻", "MACHINE")
}
