/*
 * Wraps one segment of a segmented download as a suspending function of a CoroutineScope. Invoking
 * it passes the URL, directory, segment index, the range's two bounds and the shared byte counter
 * to DownloadManager.downloadSegment.
 */
package com.quanebex.acg.data.download

import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

/** 单个下载分段任务 */
internal class DownloadManagerDownloadSegmentedInnerClosure2x1x1(
    private val manager: DownloadManager,
    private val url: String,
    private val dir: File,
    private val index: Int,
    private val range: Pair<Long, Long>,
    private val counter: AtomicLong,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.downloadSegment(url, dir, index, range.first, range.second, counter)
    }
}
