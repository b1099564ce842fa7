/*
 * Suspending action that puts the captured pwd on the clipboard as a plain-text clip.
 */
package com.quanebex.acg.ui.game

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope

internal class GameDetailScreenNetdiskCardClosure1x2x4x1x1x1(
    private val clipboard: Clipboard,
    private val pwd: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The label reads "code" while the clip text is pwd, so pasting yields the pwd.
        val clipEntry = ClipEntry(ClipData.newPlainText("code", pwd))
        clipboard.setClipEntry(clipEntry)
    }
}
