/*
 * Time-bar scrub listener that drives the seek-preview state: it flags scrubbing, asks loadThumb
 * for a preview at each position, and clears the preview when scrubbing stops.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.media3.ui.TimeBar
import com.quanebex.acg.data.anime.ThumbnailHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AnimePlayerScreenAnimePlayerScreenListenerClosure7x1x1 internal constructor(
    private val scrubbing: MutableState<Boolean>,
    private val thumbHelper: ThumbnailHelper,
    private val scrubScope: CoroutineScope,
    private val scrubPosMs: MutableLongState,
    private val thumbJob: MutableState<Job?>,
    private val thumbBitmap: MutableState<ImageBitmap?>
) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubbing.value = true
        // Start and move both pass the latest position, so a preview is requested for each new
        // position; loadThumb shares thumbJob and thumbBitmap across these calls.
        loadThumb(thumbHelper, scrubScope, scrubPosMs, thumbJob, thumbBitmap, position)
    }
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        loadThumb(thumbHelper, scrubScope, scrubPosMs, thumbJob, thumbBitmap, position)
    }
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        scrubbing.value = false
        // The preview is cleared whether or not the scrub was canceled.
        thumbBitmap.value = null
    }
}
