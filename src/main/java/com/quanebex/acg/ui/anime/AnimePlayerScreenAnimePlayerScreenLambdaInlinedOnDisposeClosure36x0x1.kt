/*
 * Detaches the track-quality listener from the player on disposal, so it stops writing the
 * qualities state.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure36x0x1(
    private val player: ExoPlayer,
    private val listener: AnimePlayerScreenAnimePlayerScreenLClosure6x1x1
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
