/*
 * A suspend callback that opens the downloaded update package. It reads the shared download state
 * only when invoked and does nothing unless that state is Ready.
 */
package com.quanebex.acg

import android.content.Context

import androidx.compose.runtime.State

import com.quanebex.acg.ui.profile.downloads.openFile

import kotlinx.coroutines.CoroutineScope

/** 更新包已就绪（[UpdateDownload.Ready]）时打开下载好的 [UpdateDownload.Ready.file]。 */
internal class AppRootAppRootClosure6x1x2x4x1(
    private val updateDownloadDelegate: State<UpdateDownload?>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or Downloading state returns early, so no file is opened.
        val file = (updateDownloadDelegate.value as? UpdateDownload.Ready)?.file ?: return
        openFile(context, file)
    }
}
