/*
 * Final teardown of playback: saves where the current episode stopped, then frees the session and
 * the player.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession

class AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure41x0x1(
    private val viewModel: AnimePlayerViewModel,
    private val currentEp: MutableIntState,
    private val player: ExoPlayer,
    private val mediaSession: MediaSession
) : DisposableEffectResult {
    override fun dispose() {
        // The position is read before release; milliseconds become whole seconds, so 83500 ms is
        // saved as 83.
        viewModel.savePosition(currentEp.intValue, (player.currentPosition / 1000).toInt())
        mediaSession.release()
        player.release()
    }
}
