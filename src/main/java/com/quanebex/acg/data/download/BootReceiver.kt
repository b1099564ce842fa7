/*
 * Resumes downloads that are marked to restart after the device finishes booting.
 */
package com.quanebex.acg.data.download

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** 开机后继续标记为自动恢复的下载。 */
@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {

    @Inject lateinit var downloadManager: DownloadManager

    override fun onReceive(context: Context, intent: Intent) {
        // Performs the injection, so it must run before downloadManager is read, or the lateinit
        // field throws.
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) downloadManager.resumeAutoPending()
    }
}
