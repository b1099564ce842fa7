/*
 * Cleanup that runs when the player screen's effect leaves composition, undoing the
 * picture-in-picture and play-state hooks it set up.
 */
package com.quanebex.acg.ui.anime

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.media3.exoplayer.ExoPlayer

class AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure11x0x1(
    private val host: ComponentActivity?,
    private val pipListener: Consumer<PictureInPictureModeChangedInfo>,
    private val player: ExoPlayer,
    private val playListener: AnimePlayerScreenAnimePlayerScreenPlayListenerClosure2x1x1,
    private val activity: Activity?
) : DisposableEffectResult {
    override fun dispose() {
        // If host or activity is null, its step is skipped, but the player listener is still
        // removed.
        host?.removeOnPictureInPictureModeChangedListener(pipListener)
        player.removeListener(playListener)
        activity?.let { PipSupport.clear(it) }
    }
}
