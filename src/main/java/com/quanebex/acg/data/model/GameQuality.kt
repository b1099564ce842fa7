/*
 * Art-style enum with Chinese display names, serialized by constant name except the two dimension
 * styles, which appear as "3D" and "2D"; fromString maps such strings back.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 游戏画质风格枚举
 */
@Serializable
enum class GameQuality(val displayName: String) {
    ANIME("动画"),
    PIXEL("像素"),
    DYNAMIC("动态"),
    REAL("真人"),
    @SerialName("3D")
    THREE_D("3D"),
    @SerialName("2D")
    TWO_D("2D");

    companion object {
        /**
         * 去掉 "GAME_QUALITY_" 前缀后按名称（忽略大小写）匹配，"3D"/"2D" 也可识别；无匹配时返回 null
         */
        fun fromString(value: String): GameQuality? {
            // Prefix removal is case-sensitive, so "game_quality_pixel" keeps its prefix and gives
            // null.
            val cleaned = value.removePrefix("GAME_QUALITY_")
            // Example: "GAME_QUALITY_3d" becomes "3d", uppercased to "3D", giving THREE_D.
            return when (cleaned.uppercase()) {
                "THREE_D", "3D" -> THREE_D
                "TWO_D", "2D" -> TWO_D
                else -> entries.firstOrNull { it.name.equals(cleaned, ignoreCase = true) }
            }
        }
    }
}
