/*
 * On disposal, stops the completion and error listener from reporting to the view model for this
 * player.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure40x0x1(
    private val player: ExoPlayer,
    private val listener: AnimePlayerScreenAnimePlayerScreenLClosure10x1x1
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
