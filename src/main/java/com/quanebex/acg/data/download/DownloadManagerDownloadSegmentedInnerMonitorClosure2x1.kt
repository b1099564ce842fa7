/*
 * A suspending loop that reads a shared byte counter every 400 ms. Each time, it reports the
 * downloaded bytes, the total and the speed to the manager's store. It has no exit condition and
 * never returns normally.
 */
package com.quanebex.acg.data.download

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 进度监控协程 */
internal class DownloadManagerDownloadSegmentedInnerMonitorClosure2x1(
    private val counter: AtomicLong,
    private val manager: DownloadManager,
    private val task: DownloadTask,
    private val total: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var lastUpdate = System.currentTimeMillis()
        var lastDownloaded = counter.get()
        while (true) {
            delay(400)
            val now = System.currentTimeMillis()
            val downloaded = counter.get()
            val elapsed = now - lastUpdate
            // Speed is bytes per second. For example, 200,000 bytes in 400 ms gives 200000 × 1000
            // / 400 = 500,000. Multiplying before dividing keeps integer precision.
            val speed = if (elapsed > 0) (downloaded - lastDownloaded) * 1000L / elapsed else 0L
            manager.store.updateProgress(task.id, downloaded, total, speed)
            lastUpdate = now
            lastDownloaded = downloaded
        }
    }
}
