/*
 * Opens a task according to its status. A completed download opens its local file when a path is
 * present. An extracted task puts its extracted path into the browsing state. Every other status
 * does nothing.
 */
package com.quanebex.acg.ui.profile.downloads

import android.content.Context

import androidx.compose.runtime.MutableState

import com.quanebex.acg.data.download.DownloadStatus
import com.quanebex.acg.data.download.DownloadTask

import java.io.File

internal class OpenTaskAction(
    private val task: DownloadTask,
    private val context: Context,
    private val browsingState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        when (task.status) {
            DownloadStatus.COMPLETED -> {
                val p = task.localPath
                if (p != null) openFile(context, File(p))
            }
            DownloadStatus.EXTRACTED -> browsingState.value = task.extractedPath
            else -> {}
        }
    }
}
