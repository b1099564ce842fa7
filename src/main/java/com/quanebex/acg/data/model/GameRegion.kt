/*
 * Region enum with Chinese display names, serialized by constant name; fromString maps prefixed or
 * bare strings back to constants.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

/**
 * 游戏区域枚举
 */
@Serializable
enum class GameRegion(val displayName: String) {
    ASIA("亚洲"),
    CHINA("国产"),
    EUROPE("欧美"),
    KOREA("韩国"),
    JAPAN("日系");

    companion object {
        /**
         * 去掉 "GAME_REGION_" 前缀后按名称（忽略大小写）匹配；无匹配时返回 null
         */
        fun fromString(value: String): GameRegion? {
            // Only an exact uppercase prefix is stripped: "GAME_REGION_japan" gives JAPAN,
            // "game_region_japan" gives null.
            val cleaned = value.removePrefix("GAME_REGION_")
            return entries.firstOrNull { it.name.equals(cleaned, ignoreCase = true) }
        }
    }
}
