/*
 * Removes the scrub listener from the time bar on disposal; nothing happens if the time bar was
 * null.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.ui.DefaultTimeBar

class AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure37x0x1(
    private val timeBar: DefaultTimeBar?,
    private val listener: AnimePlayerScreenAnimePlayerScreenListenerClosure7x1x1
) : DisposableEffectResult {
    override fun dispose() {
        timeBar?.removeListener(listener)
    }
}
