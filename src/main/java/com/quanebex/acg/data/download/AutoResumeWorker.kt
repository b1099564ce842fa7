/*
 * A WorkManager job that asks the injected DownloadManager to resume downloads waiting for
 * automatic restart. It reports success once that call returns.
 */
package com.quanebex.acg.data.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class AutoResumeWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val downloadManager: DownloadManager,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        downloadManager.resumeAutoPending()
        return Result.success()
    }
}
