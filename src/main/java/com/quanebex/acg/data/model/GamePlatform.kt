/*
 * Defines the game platforms, each serialized under a lowercase name and given a display label,
 * and parses text back to a platform.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GamePlatform(val displayName: String) {
    @SerialName("pc")
    PC("PC"),
    @SerialName("mobile")
    MOBILE("手机"),
    @SerialName("emulator")
    EMULATOR("模拟器"),
    @SerialName("dual")
    DUAL("双端");

    companion object {
        fun fromString(value: String): GamePlatform? {
            // Matches the enum constant name, ignoring case, not the display label, so "Dual"
            // gives DUAL while "手机" gives null.
            return entries.find { it.name.equals(value, ignoreCase = true) }
        }
    }
}
