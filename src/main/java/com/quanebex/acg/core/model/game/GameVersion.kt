/*
 * Holds one downloadable version of a game as decoded by kotlinx.serialization, mapping snake_case
 * JSON keys onto Kotlin properties. Every property has a default, so keys missing from the payload
 * decode to empty strings, false, null, an empty list or the epoch.
 */
package com.quanebex.acg.core.model.game

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Opting in is required because kotlin.time.Instant is experimental; timestamps absent from the
 * payload default to epoch millisecond zero.
 */
@OptIn(ExperimentalTime::class)
@Serializable
data class GameVersion(
    val id: String = "",
    @SerialName("game_id") val gameId: String = "",
    val version: String = "",
    val description: String = "",
    val size: Double = 0.0,
    @SerialName("is_latest") val isLatest: Boolean = false,
    val status: String = "ACTIVE",
    @SerialName("pricing_id") val pricingId: String = "",
    @SerialName("is_direct_link") val isDirectLink: Boolean = false,
    @SerialName("is_purchased") val isPurchased: Boolean = false,
    @SerialName("has_access") val hasAccess: Boolean = false,
    @SerialName("current_price") val currentPrice: String = "",
    @SerialName("baidu_url") val baiduUrl: String? = null,
    @SerialName("baidu_password") val baiduPassword: String? = null,
    @SerialName("cloud_url") val cloudUrl: String? = null,
    @SerialName("cloud_password") val cloudPassword: String? = null,
    @SerialName("storage_path") val storagePath: String? = null,
    @SerialName("unzip_codes") val unzipCodes: String? = null,
    @SerialName("cheat_codes") val cheatCodes: List<CheatCode> = emptyList(),
    val pricing: GamePricing? = null,
    @SerialName("created_at") val createdAt: Instant = Instant.fromEpochMilliseconds(0),
    @SerialName("updated_at") val updatedAt: Instant = Instant.fromEpochMilliseconds(0),
) {
    /**
     * Re-parsed from the raw status string on each access rather than stored.
     */
    val versionStatus: GameVersionStatus
        get() = GameVersionStatus.fromString(status)

    // size is stored in GB; sizes below 1 GB are shown in MB
    val formattedSize: String
        get() {
            // For example, 2.345 gives "2.3GB"; String.format uses the default locale, so the
            // decimal separator can vary.
            if (size >= 1.0) return "%.1fGB".format(size)
            // For example, 0.5 gives "512MB", converting at 1024 MB per GB.
            if (size >= 0.001) return "%.0fMB".format(size * 1024.0)
            // Reached for the default 0.0, for negatives and for anything under 0.001 GB.
            return "未知"
        }
}
