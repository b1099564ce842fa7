/*
 * Player listener that forwards the end of playback and playback errors for one fixed episode to
 * the view model.
 */
package com.quanebex.acg.ui.anime

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class AnimePlayerScreenAnimePlayerScreenLClosure10x1x1 internal constructor(
    private val viewModel: AnimePlayerViewModel,
    private val episode: Int,
    private val title: String,
    private val duration: Long
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only STATE_ENDED counts; idle, buffering and ready transitions do nothing.
        if (playbackState == Player.STATE_ENDED) {
            viewModel.onVideoComplete(episode, title, duration)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Passes the error code's name only.
        viewModel.onVideoError(episode, error.errorCodeName)
    }
}
