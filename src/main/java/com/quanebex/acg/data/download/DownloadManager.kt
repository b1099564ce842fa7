/*
 * Turns a game file request into a task in DownloadStore and drives it through its statuses, from
 * PENDING and DOWNLOADING through PAUSED or FAILED to COMPLETED and extraction. start cancels any
 * earlier job for the id and launches a new coroutine that waits for one of the shared permits.
 * run then asks for a download URL, probes the size with HEAD, downloads byte ranges into a parts
 * directory and merges them into the target file. The jobs map and a lock on this instance keep
 * pause and run from racing over the DOWNLOADING status. An I/O failure marks the task for
 * auto-resume and schedules one unique WorkManager job, which later restarts every marked task
 * through resumeAutoPending.
 */
package com.quanebex.acg.data.download

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.preference.DownloadPreference
import com.quanebex.acg.data.repository.GameRepository
import com.quanebex.acg.service.DownloadService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 游戏文件下载：按需取下载链接，分段 Range 并发下载到「文件名.parts」目录，完成后合并；
 * 暂停/恢复按分段文件已有长度续传。最多 3 个任务同时下载，其余排队（PENDING）。
 * 网络中断的任务与进程被杀时未完成的任务标记 autoResume，由 [AutoResumeWorker] 在网络恢复后继续。
 */
@Singleton
class DownloadManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: OkHttpClient,
    private val gameRepository: GameRepository,
    val store: DownloadStore,
    private val extractRepository: ExtractRepository,
    private val preference: DownloadPreference,
    private val analytics: AnalyticsHelper,
) {
    /**
     * SupervisorJob means a failure in one launched job does not cancel the scope or the other
     * downloads. The IO dispatcher suits the blocking OkHttp calls and file writes done in run and
     * downloadSegment.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds one job per task id. start replaces an entry and remove drops it. run's finally
     * removes the entry only while it still maps to that run's own job, so a newer job started for
     * the same id stays in the map.
     */
    private val jobs = ConcurrentHashMap<Long, Job>()
    /**
     * Tasks beyond the three permits suspend inside withPermit while their status stays PENDING.
     */
    private val slots = Semaphore(3)

    init {
        // 上次进程中断的下载：网络可用时自动继续。
        val interrupted = store.takeInterrupted()
        interrupted.forEach { store.markAutoResume(it, true) }
        // The worker is scheduled only when at least one task was interrupted, so a start with
        // nothing pending enqueues no work.
        if (interrupted.isNotEmpty()) scheduleAutoResume()
    }

    /** 加入下载队列；同一版本的同一文件已在列表中时只恢复它。 */
    fun enqueue(
        gameId: String, versionId: String, fileKey: String,
        title: String, versionName: String, fileName: String,
        unzipCode: String, autoExtract: Boolean,
    ) {
        // Tasks match on gameId, versionId and fileKey only. A repeat request for a pending,
        // downloading or completed task does nothing, because resume ignores those statuses; a
        // paused or failed one restarts.
        val existing = store.tasks.value.firstOrNull { it.gameId == gameId && it.versionId == versionId && it.fileKey == fileKey }
        if (existing != null) return resume(existing.id)
        val task = DownloadTask(
            id = store.nextId(), gameId = gameId, versionId = versionId, fileKey = fileKey,
            title = title, versionName = versionName, fileName = fileName,
            unzipCode = unzipCode, autoExtract = autoExtract,
        )
        // The task is added before start, so run's store.get finds it.
        store.add(task)
        start(task.id)
    }

    /** 暂停排队或下载中的任务；分段文件保留，恢复时续传。 */
    fun pause(id: Long) {
        val status = store.get(id)?.status
        // Completed, failed or extracting tasks are left as they are. An unknown id gives a null
        // status and also returns here.
        if (status != DownloadStatus.PENDING && status != DownloadStatus.DOWNLOADING) return
        // Under the same lock as run's start, so a cancelled job never marks itself downloading.
        synchronized(this) {
            // Cancelling only signals the job. run notices at its next suspension point or
            // ensureActive check, and the segment loop checks before each buffer it reads.
            jobs[id]?.cancel()
            store.markStatus(id, DownloadStatus.PAUSED)
        }
        // Clearing the mark keeps resumeAutoPending from restarting a task the user paused by
        // hand.
        store.markAutoResume(id, false)
    }

    /** 继续暂停或失败的任务；其他状态不动。 */
    fun resume(id: Long) {
        val task = store.get(id) ?: return
        if (task.status != DownloadStatus.PAUSED && task.status != DownloadStatus.FAILED) return
        // The task shows PENDING at once, before start's job gets a permit.
        store.markStatus(id, DownloadStatus.PENDING)
        store.markAutoResume(id, false)
        start(id)
    }

    /** 删除任务；未完成的分段总是删除，[deleteFile] 时连同下载文件与解压目录。 */
    fun remove(id: Long, deleteFile: Boolean) {
        val task = store.get(id) ?: return
        // The task object read above still supplies the file name and paths for cleanup after the
        // store has forgotten the task.
        val job = jobs.remove(id)
        store.remove(id)
        scope.launch {
            // Joining first means the files are deleted only after the job has stopped writing
            // into the parts directory.
            job?.cancelAndJoin()
            // Without a recorded localPath, the path is rebuilt the same way run builds it, so the
            // parts of a task that never completed are still found.
            val file = File(task.localPath ?: File(downloadDir(), DownloadService.sanitizeFileName(task.fileName)).path)
            partsDir(file).deleteRecursively()
            if (deleteFile) {
                file.delete()
                task.extractedPath?.let { File(it).deleteRecursively() }
            }
        }
    }

    /** 用任务的解压码解压已下载的压缩包。 */
    fun extract(id: Long) {
        val task = store.get(id) ?: return
        // A task without localPath has no downloaded archive, so nothing happens.
        val path = task.localPath ?: return
        // The store is marked before the coroutine is launched, so the status changes
        // synchronously with the call.
        store.markExtracting(id)
        scope.launch { extractNow(id, File(path), task.unzipCode) }
    }

    fun downloadDirPath(): String = downloadDir().absolutePath

    /** 继续所有标记为自动恢复的任务（[AutoResumeWorker] 与开机广播调用）。 */
    fun resumeAutoPending() {
        store.tasks.value.filter { it.autoResume }.forEach { resume(it.id) }
    }

    private fun downloadDir(): File {
        // With all-files access the public Download/Xyouacg folder, else the app's own one; the
        // query throws where the platform knows no external volume (as under Robolectric).
        val dir = if (runCatching { StoragePermission.granted(context) }.getOrDefault(false)) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Xyouacg")
        } else {
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")
        }
        // mkdirs runs on every call and its result is ignored; a folder that already exists is
        // fine.
        return dir.also { it.mkdirs() }
    }

    /**
     * For a.7z the parts go into the sibling folder a.7z.parts; the tests build this same name to
     * plant and check part files.
     */
    private fun partsDir(file: File) = File(file.parentFile, "${file.name}.parts")

    private fun start(id: Long) {
        // 前台服务保持进程并显示进度；后台无法启动前台服务时下载照常进行。
        runCatching { ContextCompat.startForegroundService(context, Intent(context, DownloadService::class.java)) }
        // The previous job is read before the map entry is replaced, then joined inside the new
        // job. Two runs of one task therefore never write the same parts at once.
        val previous = jobs[id]
        jobs[id] = scope.launch {
            previous?.cancelAndJoin()
            // The permit is held for the whole run, including any extraction that follows the
            // download.
            slots.withPermit { run(id) }
        }
    }

    private suspend fun run(id: Long) {
        val task = store.get(id) ?: return
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // A missing ConnectivityManager also counts as metered (null != false), so a Wi-Fi-only
        // task waits instead of downloading.
        if (preference.getWifiOnly() && cm?.isActiveNetworkMetered != false) {
            // 仅 Wi-Fi：等待不计流量的网络
            store.markAutoResume(id, true)
            store.markStatus(id, DownloadStatus.PAUSED)
            scheduleAutoResume()
            return
        }
        val coroutine = currentCoroutineContext()
        synchronized(this) {
            if (!coroutine.isActive) return
            store.markStatus(id, DownloadStatus.DOWNLOADING)
        }
        try {
            // The URL is asked for on every run rather than stored in the task. A failed result is
            // thrown here and handled by the catch blocks below.
            val url = gameRepository.getVersionDownloadUrl(task.gameId, task.versionId, task.fileKey, preference.getUseCdn())
                .getOrThrow().downloadUrl
            // A failed HEAD response, or a missing or unparsable Content-Length, gives -1.
            // downloadSegmented then fetches the file as one open range. A network error here
            // throws IOException and leads to auto-resume.
            val total = client.newCall(Request.Builder().url(url).head().build()).execute()
                .use { if (it.isSuccessful) it.header("Content-Length")?.toLongOrNull() ?: -1L else -1L }
            val file = File(downloadDir(), DownloadService.sanitizeFileName(task.fileName))
            downloadSegmented(task, url, total, file)
            // Progress is set from the merged file's length. This is the only point where a
            // download of unknown size reports its real size.
            val size = file.length()
            store.updateProgress(id, size, size)
            // Integer division truncates to whole MiB, so a 3.9 MiB file is logged as 3.
            analytics.logDownloadComplete(task.gameId, task.title, size / (1024 * 1024))
            // Extraction follows only when the task asked for it and the repository accepts the
            // file name.
            val extracting = task.autoExtract && extractRepository.isExtractable(task.fileName)
            store.markCompleted(id, file.path, extracting)
            if (extracting) extractNow(id, file, task.unzipCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A blocking call that fails after a pause leaves the task paused.
            coroutine.ensureActive()
            // The auto-resume mark goes first, so whoever sees FAILED sees the mark too.
            if (e is IOException) store.markAutoResume(id, true)
            store.markFailed(id, DownloadService.friendlyErrorMessage(e))
            // Only an IOException is retried automatically. Any other error leaves a plain FAILED
            // task, which waits for a manual resume.
            if (e is IOException) scheduleAutoResume()
        } finally {
            jobs.remove(id, currentCoroutineContext()[Job])
        }
    }

    /** 把 [total] 字节分成至多 4 段并发下载，监控协程汇报进度，完成后按序合并为 [file]。 */
    private suspend fun downloadSegmented(task: DownloadTask, url: String, total: Long, file: File) {
        val dir = partsDir(file).also { it.mkdirs() }
        // Worked examples: a 10 MiB total gives 10/4+1 = 3 segments, a 20 MiB total gives 6,
        // capped at 4, and 8 MiB gives 3. With total 10 bytes and count 3 the ranges are [0,2],
        // [3,5] and [6,9].
        val count = if (total > 0) (total / SEGMENT_SIZE + 1).coerceAtMost(4).toInt() else 1
        // Segment i covers [total*i/count, total*(i+1)/count - 1]; an unknown total is one open range.
        val ranges = if (total > 0) (0 until count).map { i -> Pair(total * i / count, total * (i + 1) / count - 1) }
        else listOf(Pair(0L, -1L))
        // The counter starts at the bytes already on disk across all parts, so progress after a
        // resume begins where it stopped instead of at zero.
        val counter = AtomicLong(ranges.indices.sumOf { File(dir, "$it").length() })
        coroutineScope {
            val monitor = launch(block = DownloadManagerDownloadSegmentedInnerMonitorClosure2x1(counter, this@DownloadManager, task, total))
            ranges.mapIndexed { i, range ->
                launch(block = DownloadManagerDownloadSegmentedInnerClosure2x1x1(this@DownloadManager, url, dir, i, range, counter))
            }.joinAll()
            // The monitor stops only after every segment has joined. If a segment fails,
            // coroutineScope cancels its siblings and the monitor, and the exception leaves before
            // the merge.
            monitor.cancel()
        }
        // Parts are concatenated in index order, replacing any earlier file of that name. The
        // parts directory is deleted only after the merge succeeds, so a failed merge keeps the
        // parts for a retry.
        FileOutputStream(file).use { out -> ranges.indices.forEach { i -> File(dir, "$i").inputStream().use { it.copyTo(out) } } }
        dir.deleteRecursively()
    }

    /** 下载一段（含端点，end 为 -1 时到文件尾），从该段文件已有长度续传。 */
    suspend fun downloadSegment(url: String, dir: File, index: Int, start: Long, end: Long, counter: AtomicLong) {
        val part = File(dir, "$index")
        val have = part.length()
        // A part that already reaches past its end is complete and needs no request. Example:
        // start 0, end 99 and have 100 gives 100 > 99.
        if (end >= 0 && start + have > end) return
        // Example: start 3, have 2 and end 5 gives bytes=5-5. An open range with 1000 bytes held
        // gives bytes=1000-.
        val range = "bytes=${start + have}-" + if (end >= 0) "$end" else ""
        // For an open range, a 416 means the requested start lies at or past the end of the file,
        // so the part is treated as already complete.
        client.newCall(Request.Builder().url(url).header("Range", range).build()).execute().use { response ->
            if (response.code == 416 && end < 0) return
            if (!response.isSuccessful) throw IOException("下载失败 (HTTP ${response.code})")
            // 200 means the server sent the whole file: the part starts over.
            val append = response.code == 206
            // The bytes already counted for this part are taken back from progress before the part
            // file is truncated and written again.
            if (!append) counter.addAndGet(-have)
            FileOutputStream(part, append).use { out ->
                response.body!!.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    // Each pass checks for cancellation before reading, so a pause stops the loop
                    // after the current read returns.
                    while (true) {
                        currentCoroutineContext().ensureActive()
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        counter.addAndGet(n.toLong())
                    }
                }
            }
        }
    }

    private suspend fun extractNow(id: Long, archive: File, code: String) {
        // On success the store gets the output directory and archive path. A failure without a
        // message falls back to the fixed text.
        extractRepository.extract(archive, code)
            .onSuccess { store.markExtracted(id, it.outDir.path, it.archive.path) }
            .onFailure { store.markExtractFailed(id, it.message ?: "解压失败") }
    }

    /** 网络可用（仅 Wi-Fi 时为不计流量网络）后运行 [AutoResumeWorker]。 */
    private fun scheduleAutoResume() {
        // Wi-Fi-only tasks wait for an unmetered network; all others wait for any connection.
        val network = if (preference.getWifiOnly()) NetworkType.UNMETERED else NetworkType.CONNECTED
        val request = OneTimeWorkRequest.Builder(AutoResumeWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(network).build())
            .build()
        // All tasks share one unique work name, so several failures in a row leave a single worker
        // run, which resumes every marked task.
        WorkManager.getInstance(context).enqueueUniqueWork("auto_resume", ExistingWorkPolicy.REPLACE, request)
    }

    private companion object {
        /**
         * The target size per segment used in downloadSegmented's count: 4 MiB.
         */
        const val SEGMENT_SIZE = 4L * 1024 * 1024
    }
}
