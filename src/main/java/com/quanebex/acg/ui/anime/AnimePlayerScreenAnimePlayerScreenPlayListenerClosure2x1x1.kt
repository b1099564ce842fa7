/*
 * Player listener that passes each change in playing state to PipSupport.update when an activity
 * is present.
 */
package com.quanebex.acg.ui.anime

import android.app.Activity
import androidx.media3.common.Player

class AnimePlayerScreenAnimePlayerScreenPlayListenerClosure2x1x1 internal constructor(
    private val activity: Activity?
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        activity?.let { PipSupport.update(it, isPlaying) }
    }
}
