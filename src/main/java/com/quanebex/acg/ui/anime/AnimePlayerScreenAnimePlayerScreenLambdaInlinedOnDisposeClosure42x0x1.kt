/*
 * Disposable effect result tied to the player's window; it needs both the activity and its window
 * to do anything.
 */
package com.quanebex.acg.ui.anime

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Restores the user's orientation and shows the system bars again when the player is disposed.
 */
class AnimePlayerScreenAnimePlayerScreenLambdaInlinedOnDisposeClosure42x0x1(
    private val activity: Activity?,
    private val window: Window?
) : DisposableEffectResult {
    override fun dispose() {
        // If either is null, nothing is restored, and orientation and bars stay as they were.
        if (activity != null && window != null) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            // Shows the status and navigation bars together.
            WindowInsetsControllerCompat(window, window.decorView)
                .show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
