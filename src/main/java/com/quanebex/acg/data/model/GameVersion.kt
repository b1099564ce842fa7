/*
 * Holds one downloadable game version decoded from snake_case JSON, with defaults so that missing
 * keys still decode. Getters turn the raw size, status and link fields into display text and
 * download choices.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameVersion(
    val id: String = "",
    @SerialName("game_id") val gameId: String = "",
    val version: String = "",
    val description: String = "",
    val size: Double = 0.0,
    @SerialName("is_latest") val isLatest: Boolean = false,
    val status: String = "ACTIVE",
    @SerialName("is_purchased") val isPurchased: Boolean = false,
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("current_price") val currentPrice: String = "",
    @SerialName("baidu_url") val baiduUrl: String? = null,
    @SerialName("baidu_password") val baiduPassword: String? = null,
    @SerialName("cloud_url") val cloudUrl: String? = null,
    @SerialName("cloud_password") val cloudPassword: String? = null,
    @SerialName("unzip_codes") val unzipCodes: String? = null,
    @SerialName("cheat_codes") val cheatCodes: List<CheatCode> = emptyList(),
    @SerialName("storage_path") val storagePath: String? = null,
    val pricing: GamePricing? = null
) {
    /**
     * Size is read as gigabytes: 2.345 shows "2.3GB", 0.5 becomes 0.5×1024 and shows "512MB", and
     * anything below 0.001, including the default 0.0, shows the unknown-size text.
     */
    val formattedSize: String
        get() = when {
            size >= 1.0 -> "%.1fGB".format(size)
            size >= 0.001 -> "%.0fMB".format(size * 1024.0)
            else -> "未知大小"
        }

    /**
     * Any unrecognized status gets the same label as ACTIVE.
     */
    val statusLabel: String
        get() = when (status) {
            "ACTIVE" -> "可用"
            "BETA" -> "测试版"
            "DEPRECATED" -> "已弃用"
            else -> "可用"
        }

    /**
     * A non-blank link of either kind is enough, and passwords are not checked.
     */
    val hasNetdisk: Boolean
        get() = !baiduUrl.isNullOrBlank() || !cloudUrl.isNullOrBlank()

    val hasDirectDownload: Boolean
        get() = !storagePath.isNullOrBlank()

    /**
     * Takes the last path segment, so "a/b/game.zip" gives "game.zip". A null path or a trailing
     * slash falls back to "v" + version + ".zip".
     */
    val downloadFileName: String
        get() = storagePath?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "v$version.zip"
}
