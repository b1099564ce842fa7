/*
 * Player listener that keeps a Compose state list of available video qualities, as pixel heights,
 * in step with the player's tracks.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks

class AnimePlayerScreenAnimePlayerScreenLClosure6x1x1 internal constructor(
    private val qualities: MutableState<List<Int>>
) : Player.Listener {
    // Publishes the distinct video track heights, highest first.
    override fun onTracksChanged(tracks: Tracks) {
        val heights = sortedSetOf<Int>()
        for (group in tracks.groups) {
            if (group.type != C.TRACK_TYPE_VIDEO) continue
            for (i in 0 until group.length) {
                val h = group.getTrackFormat(i).height
                // Skips zero and unknown heights, which Format.NO_VALUE reports as negative.
                if (h > 0) heights.add(h)
            }
        }
        // For example, heights {360, 720, 1080} publish [1080, 720, 360]; no video tracks publish
        // an empty list.
        qualities.value = heights.toList().sortedDescending()
    }
}
