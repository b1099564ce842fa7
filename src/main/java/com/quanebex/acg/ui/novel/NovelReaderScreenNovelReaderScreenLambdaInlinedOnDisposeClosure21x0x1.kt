/*
 * A DisposableEffect cleanup that shows the system bars again on the given window when the effect
 * leaves composition; a null window does nothing.
 */
package com.quanebex.acg.ui.novel

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class NovelReaderScreenNovelReaderScreenLambdaInlinedOnDisposeClosure21x0x1(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.let { w ->
            val controller = WindowInsetsControllerCompat(w, w.decorView)
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
