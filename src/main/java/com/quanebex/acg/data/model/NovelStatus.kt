/*
 * Lists novel publication states, each with a display label.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class NovelStatus(val displayName: String) {
    SERIALIZING("连载中"),
    COMPLETED("已完结"),
    PAUSED("已暂停");

    companion object {
        fun fromString(value: String): NovelStatus? {
            // Matches constant names ignoring case, so "completed" gives COMPLETED; unknown text
            // gives null.
            return values().find { it.name.equals(value, ignoreCase = true) }
        }
    }
}
