/*
 * Serializable enum of translation kinds, each carrying a display label, with a lookup by name.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class GameLanguage(val displayName: String) {
    OFFICIAL("官方翻译"),
    AI("AI翻译"),
    MACHINE("机器翻译");

    companion object {
        fun fromString(value: String): GameLanguage? {
            // Strips an optional GAME_LANGUAGE_ prefix, so "GAME_LANGUAGE_AI" and "ai" both match
            // AI case-insensitively; unknown names return null.
            val v = value.removePrefix("GAME_LANGUAGE_")
            return entries.find { it.name.equals(v, ignoreCase = true) }
        }
    }
}
