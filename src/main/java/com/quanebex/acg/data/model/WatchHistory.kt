package com.quanebex.acg.data.model

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * watchedAt defaults to the time the object is built, so a decoded record lacking "watched_at"
 * gets the decode time rather than a fixed value; every other field has a constant default, so a
 * missing key decodes to empty, null or zero.
 */
@OptIn(ExperimentalTime::class)
@Serializable
data class WatchHistory(
    @SerialName("id")
    val id: String = "",
    @SerialName("anime")
    val anime: Anime? = null,
    @SerialName("episode")
    val episode: AnimeEpisode? = null,
    @SerialName("position")
    val position: Int = 0,
    @SerialName("duration")
    val duration: Int = 0,
    @SerialName("progress")
    val progress: Float = 0f,
    @SerialName("watched_at")
    val watchedAt: Instant = Clock.System.now(),
) {
    /** Formatted position. */
    val positionText: String get() = formatSeconds(position)

    /** Formatted duration. */
    val durationText: String get() = formatSeconds(duration)

    /** Watched fraction, 0..1, for the progress bar. */
    val watchPercent: Float get() = progress

    /** Progress percentage as integer (e.g. "75%"). */
    val progressText: String get() = "${(progress * 100).toInt()}%"

    /** Formatted position-to-duration string, or just position if duration is not positive. */
    val positionOfDurationText: String
        get() = if (duration > 0) "$positionText / $durationText" else positionText
}

/** Seconds as m:ss, or h:mm:ss from one hour up. */
internal fun formatSeconds(seconds: Int): String {
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
