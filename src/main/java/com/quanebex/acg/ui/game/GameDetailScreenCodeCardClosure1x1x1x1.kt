/*
 * Suspending action that wraps the captured code in a plain-text clip labelled "code" and sets it
 * on the Compose clipboard, which is why it must run in a coroutine.
 */
package com.quanebex.acg.ui.game

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope

internal class GameDetailScreenCodeCardClosure1x1x1x1(
    private val clipboard: Clipboard,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clipEntry = ClipEntry(ClipData.newPlainText("code", code))
        clipboard.setClipEntry(clipEntry)
    }
}
