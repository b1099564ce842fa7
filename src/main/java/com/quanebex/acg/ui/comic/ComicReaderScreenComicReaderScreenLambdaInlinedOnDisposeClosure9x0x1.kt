/*
 * Shows the status and navigation bars again through the window's insets controller when the
 * reader's disposable effect ends.
 */
package com.quanebex.acg.ui.comic

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class ComicReaderScreenComicReaderScreenLambdaInlinedOnDisposeClosure9x0x1(
    private val window: Window?
) : DisposableEffectResult {
    override fun dispose() {
        // With no window there is nothing to restore.
        if (window == null) return
        WindowInsetsControllerCompat(window, window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
    }
}
