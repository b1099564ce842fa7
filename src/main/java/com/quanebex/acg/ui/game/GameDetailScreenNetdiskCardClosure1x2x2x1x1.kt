/*
 * Suspending action that puts the captured url on the clipboard as a plain-text clip labelled
 * "url"; it must run in a coroutine because setClipEntry suspends.
 */
package com.quanebex.acg.ui.game

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope

internal class GameDetailScreenNetdiskCardClosure1x2x2x1x1(
    private val clipboard: Clipboard,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clipEntry = ClipEntry(ClipData.newPlainText("url", url))
        clipboard.setClipEntry(clipEntry)
    }
}
