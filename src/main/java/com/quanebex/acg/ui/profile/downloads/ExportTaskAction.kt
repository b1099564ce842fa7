/*
 * Starts exporting a task's extracted content. It stores the extracted path as the pending export
 * source and then opens the tree picker with no initial location. It does nothing when
 * extractedPath is null.
 */
package com.quanebex.acg.ui.profile.downloads

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.quanebex.acg.data.download.DownloadTask

internal class ExportTaskAction(
    private val task: DownloadTask,
    private val treeLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
    private val pendingExportState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        task.extractedPath?.let { src -> pendingExportState.value = src; treeLauncher.launch(null) }
    }
}
