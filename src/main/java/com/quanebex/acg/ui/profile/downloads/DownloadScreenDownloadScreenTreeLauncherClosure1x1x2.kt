/*
 * Copies the file at src into the document tree chosen at uri, then reports the outcome through
 * shared state. The copy runs inside withContext on the IO dispatcher, and its boolean result
 * picks the message.
 */
package com.quanebex.acg.ui.profile.downloads

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

internal class DownloadScreenDownloadScreenTreeLauncherClosure1x1x2(
    private val context: Context,
    private val src: String,
    private val uri: Uri,
    private val exportMsgState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ok = withContext(Dispatchers.IO) {
            exportToTree(context, File(src), uri)
        }
        // This runs after withContext returns, back on the caller's context, and sets one message
        // for true and another for false.
        exportMsgState.value = if (ok) "已导出到所选目录" else "导出失败"
    }
}
