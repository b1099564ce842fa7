package com.quanebex.acg.download

import android.app.Service
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.PowerManager
import android.os.StatFs
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RequiresApi
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.quanebex.acg.core.model.game.GameVersionDownloadUrl
import com.quanebex.acg.core.model.user.UserData
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DownloadNotificationManager
import unnamed.DownloadRecord
import unnamed.DownloadStatus
import unnamed.IDownloadRepository
import unnamed.IGameVersionRepository
import unnamed.IPreferencesDataSource
import unnamed.formatFileSize

/**
 * 下载服务（最大并发 3 个任务，超出排队）
 */
@AndroidEntryPoint
class DownloadService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val activeJobs = mutableMapOf<Long, Job>()  // 正在执行的任务
    /**
     * Checked by the copy loop between reads. Adding an id here only stops the loop at its next
     * buffer, not at once.
     */
    private val pausedIds = Collections.synchronizedSet(mutableSetOf<Long>())
    /**
     * Ids stay in this set until a START or RESUME for the same id removes them, so a cancelled id
     * keeps being skipped by startNextQueued.
     */
    private val cancelledIds = Collections.synchronizedSet(mutableSetOf<Long>())

    private val pendingQueue = mutableListOf<Long>()  // 等待队列
    private val maxConcurrent = 3  // 最大并发任务数

    @Inject
    lateinit var downloadRepository: IDownloadRepository
    @Inject
    lateinit var gameVersionRepository: IGameVersionRepository
    @Inject
    lateinit var preferencesDataSource: IPreferencesDataSource
    @Inject
    lateinit var notificationManager: DownloadNotificationManager
    @Inject
    lateinit var okHttpClientLazy: Lazy<OkHttpClient>

    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * MediaStore Uri of the file being written, per download id. Set when the output stream is
     * opened and read by finalizeMediaStoreFile to clear is_pending. Holds null below API 29,
     * where a plain File is used.
     */
    private val mediaUris = mutableMapOf<Long, Uri?>()

    companion object {
        // Kept in the companion so UI code can observe progress without binding. It outlives any
        // one service instance, so onDestroy empties it.
        private val progressState = MutableStateFlow<Map<Long, DownloadRecord>>(emptyMap())
        val progressFlow = progressState.asStateFlow()

        fun updateProgress(id: Long, record: DownloadRecord) {
            // The map is replaced, not mutated, so the StateFlow emits a new value. With many
            // writers at once, a read-then-write race can drop one entry's update.
            progressState.value = progressState.value + (id to record)
        }

        fun removeProgress(id: Long) {
            progressState.value = progressState.value - id
        }

        // Runs one download from start to end. The finally block always frees the slot, clears
        // progress and the Uri, and starts queued work, even on early return or failure.
        private suspend fun runDownloadTask(service: DownloadService, id: Long) {
            try {
                var record = service.downloadRepository.getById(id)
                if (record == null) {
                    Log.e("DownloadService", "下载记录不存在: $id")
                    return
                }
                // A CANCEL can arrive between queueing and the coroutine starting. It is caught
                // here before any network use.
                if (service.cancelledIds.contains(id)) {
                    service.downloadRepository.updateStatus(id, DownloadStatus.FAILED, "已取消")
                    return
                }
                updateProgress(id, record)
                // A stale link is refreshed once. If the refresh fails, the record goes to
                // URL_EXPIRED and the task ends without trying the download.
                if (service.downloadRepository.isUrlExpired(record)) {
                    Log.w("DownloadService", "下载链接已过期，尝试自动刷新")
                    try {
                        val userData: UserData = service.preferencesDataSource.userData.first()
                        val useCdn = userData.useCdnDownload
                        val urlInfo: GameVersionDownloadUrl = service.gameVersionRepository.getVersionDownloadUrl(
                            record.gameId,
                            record.versionId,
                            record.platform,
                            useCdn
                        )
                        // The new link is treated as valid for 1800000 ms, which is 30 minutes
                        // from now.
                        service.downloadRepository.updateDownloadUrl(
                            record.id,
                            urlInfo.downloadUrl,
                            System.currentTimeMillis() + 1800000L,
                            DownloadStatus.PENDING
                        )
                        // The record is re-read so that the rest of the task uses the refreshed
                        // url and status.
                        record = service.downloadRepository.getById(id)!!
                        Log.d("DownloadService", "下载链接已自动刷新")
                    } catch (e: Exception) {
                        Log.e("DownloadService", "自动刷新下载链接失败", e)
                        service.downloadRepository.setStatus(
                            id,
                            DownloadStatus.URL_EXPIRED,
                            "下载链接已过期，请返回游戏详情页重新获取"
                        )
                        return
                    }
                }

                // 检查剩余下载量所需的存储空间
                val remaining = record.totalBytes - record.downloadedBytes
                // Zero or negative remaining means the size is unknown or already reached, so the
                // space check is skipped.
                if (remaining > 0L) {
                    val available = try {
                        val stat = StatFs(Environment.getExternalStorageDirectory().path)
                        stat.availableBlocksLong * stat.blockSizeLong
                    } catch (e: Exception) {
                        // If storage cannot be queried, the check passes instead of blocking the
                        // download.
                        Long.MAX_VALUE
                    }
                    if (available < remaining) {
                        Log.e(
                            "DownloadService",
                            "存储空间不足: 需要 ${formatFileSize(remaining)}, 可用 ${formatFileSize(available)}"
                        )
                        service.downloadRepository.updateStatus(
                            id,
                            DownloadStatus.FAILED,
                            "存储空间不足（需要 ${formatFileSize(remaining)}，可用 ${formatFileSize(available)}），请清理后重试"
                        )
                        return
                    }
                }

                service.updateNotification()
                service.performDownload(record)
            } catch (e: Exception) {
                Log.e("DownloadService", "下载失败: $id", e)
                val message = friendlyErrorMessage(e)
                service.downloadRepository.updateStatus(id, DownloadStatus.FAILED, message)
            } finally {
                synchronized(service) {
                    service.activeJobs.remove(id)
                }
                removeProgress(id)
                service.mediaUris.remove(id)
                service.updateNotification()
                service.startNextQueued()
            }
        }

        // Space errors are matched by message text first, because they arrive as IOException and
        // would otherwise get the generic network text.
        private fun friendlyErrorMessage(e: Exception): String {
            val message = e.message ?: ""
            if (message.contains("ENOSPC", ignoreCase = true) ||
                message.contains("No space left", ignoreCase = true)
            ) {
                return "存储空间不足，请清理手机空间后重试"
            }
            // Order matters: the specific IOException subclasses must come before IOException.
            return when (e) {
                is UnknownHostException -> "网络连接失败，请检查网络设置"
                is SocketTimeoutException -> "连接超时，请检查网络后重试"
                is ConnectException -> "无法连接到服务器，请检查网络设置"
                is SSLException -> "安全连接失败，请检查网络环境"
                is IOException -> "网络异常，请检查网络后重试"
                else -> e.message ?: "未知错误"
            }
        }

        /** 替换文件名主体中的非法字符，保留扩展名 */
        private fun sanitizeFileName(name: String): String {
            val dot = name.lastIndexOf('.')
            // dot > 0 keeps a leading-dot name like ".cfg" whole. For "a:b.apk" the result is
            // "a_b.apk".
            val (base, extension) = if (dot > 0) {
                name.substring(0, dot) to name.substring(dot)
            } else {
                name to ""
            }
            return Regex("[/\\\\:*?\"<>|\\x00-\\x1F]").replace(base, "_") + extension
        }
    }

    /**
     * The file is created with is_pending=1, so other apps do not see it until
     * finalizeMediaStoreFile clears the flag.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun createOutputFile(fileName: String, id: Long): OutputStream? {
        val sanitized = sanitizeFileName(fileName)
        Log.d("DownloadService", "创建输出文件: 原始=$fileName, 清理后=$sanitized")
        val values = ContentValues()
        values.put("_display_name", sanitized)
        values.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/Xyouacg")
        values.put("is_pending", 1)
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            Log.e("DownloadService", "MediaStore insert 返回 null, 文件名: $sanitized")
        }
        mediaUris[id] = uri
        if (uri != null) {
            return contentResolver.openOutputStream(uri)
        }
        return null
    }

    /**
     * Writes the response body to Downloads/Xyouacg. It appends to the existing file when the
     * saved bytes and file both exist, and starts from zero otherwise.
     */
    private suspend fun performDownload(initialRecord: DownloadRecord) {
        val record = initialRecord
        downloadRepository.updateStatus(record.id, DownloadStatus.DOWNLOADING, null)

        val existingBytes = record.downloadedBytes
        val storageName = record.storageFileName
        // Resume only if some bytes were saved and the file is still there. Otherwise saved
        // progress is discarded.
        val resume = if (existingBytes > 0L) {
            if (Build.VERSION.SDK_INT >= 29) {
                findMediaStoreUri(sanitizeFileName(storageName)) != null
            } else {
                val dir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "Xyouacg"
                )
                File(dir, storageName).exists()
            }
        } else {
            false
        }
        if (record.downloadedBytes > 0L && !resume) {
            Log.w("DownloadService", "已下载文件丢失，将从头开始下载: $storageName")
            downloadRepository.updateDownloadProgress(record.id, 0L, DownloadStatus.DOWNLOADING)
        }

        // The Range header asks for only the missing tail. For example, with 1000 bytes saved it
        // sends "bytes=1000-".
        val requestBuilder = Request.Builder().url(record.url)
        if (resume) {
            requestBuilder.addHeader("Range", "bytes=$existingBytes-")
        }
        val request = requestBuilder.build()
        val client = okHttpClientLazy.get()
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        // 206 is already a success code, so only non-2xx responses reach this branch. All of them
        // throw.
        if (!response.isSuccessful && response.code != 206) {
            val code = response.code
            val message = when {
                code == 403 -> "下载链接已失效，请返回游戏详情页重新获取"
                code == 404 -> "文件不存在，可能已被移除"
                code == 410 -> "下载链接已过期，请返回游戏详情页重新获取"
                code == 416 -> "文件已变更，将从头开始下载"
                code in 500..599 -> "服务器繁忙 (HTTP $code)，请稍后重试"
                code in 400..499 -> "下载请求被拒绝 (HTTP $code)"
                else -> "下载失败 (HTTP $code)"
            }
            throw Exception(message)
        }

        val body = response.body
        val contentLength = body.contentLength()
        // On resume the body holds only the tail, so the total is saved bytes plus the body
        // length. For example, 1000 + 4000 = 5000. If contentLength is -1 the total is off by one.
        val totalBytes = if (resume && existingBytes > 0L) existingBytes + contentLength else contentLength

        val id = record.id
        val fileName = record.storageFileName
        val output: OutputStream? = if (Build.VERSION.SDK_INT >= 29) {
            val sanitized = sanitizeFileName(fileName)
            if (resume) {
                val uri = findMediaStoreUri(sanitized)
                if (uri != null) {
                    mediaUris[id] = uri
                    // "wa" opens for append so new bytes follow the existing ones.
                    contentResolver.openOutputStream(uri, "wa")
                } else {
                    createOutputFile(fileName, id)
                }
            } else {
                createOutputFile(fileName, id)
            }
        } else {
            mediaUris[id] = null
            val dir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Xyouacg"
            )
            if (!dir.exists()) {
                dir.mkdirs()
            }
            FileOutputStream(File(dir, fileName), resume)
        }
        if (output == null) {
            throw Exception("无法创建输出文件")
        }

        // The count starts at the saved offset, which keeps progress consistent with the Range
        // request.
        var downloaded = if (resume) existingBytes else 0L
        var lastUpdateTime = 0L
        try {
            body.byteStream().use { input ->
                output.use { out ->
                    val buffer = ByteArray(8192)
                    var bytesRead = 0
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        // Pause and cancel are only checked between buffers. Returning inside
                        // use{} closes both streams. The MediaStore file stays pending.
                        if (pausedIds.contains(record.id)) {
                            downloadRepository.updateDownloadProgress(record.id, downloaded, DownloadStatus.PAUSED)
                            return
                        }
                        if (cancelledIds.contains(record.id)) {
                            downloadRepository.updateStatus(record.id, DownloadStatus.FAILED, "已取消")
                            return
                        }
                        out.write(buffer, 0, bytesRead)
                        downloaded += bytesRead.toLong()
                        val now = System.currentTimeMillis()
                        // Database, flow and notification updates are throttled to one every 500
                        // ms.
                        if (now - lastUpdateTime > 500L) {
                            lastUpdateTime = now
                            downloadRepository.updateDownloadProgress(record.id, downloaded, DownloadStatus.DOWNLOADING)
                            updateProgress(
                                record.id,
                                record.copy(totalBytes = totalBytes, downloadedBytes = downloaded)
                            )
                            updateNotification()
                        }
                    }
                }
            }

            // 去掉文件名开头的删除标记
            val originalName = record.storageFileName
            var cleanName = originalName
            // Markers are checked in list order and each is stripped at most once. For example,
            // "delete" turns "deletegame.apk" into "game.apk".
            for (marker in listOf("删除", "delete", "已删除", "待删除")) {
                if (cleanName.startsWith(marker, ignoreCase = true)) {
                    cleanName = cleanName.drop(marker.length)
                }
            }
            // A name made only of a marker falls back to the original name.
            if (cleanName.isBlank()) {
                cleanName = originalName
            }
            val needsRename = cleanName != originalName
            var finalName = originalName
            if (Build.VERSION.SDK_INT >= 29) {
                // Clearing is_pending and renaming happen in one update. If it fails, the file
                // keeps its old name and stays pending.
                val completed = finalizeMediaStoreFile(if (needsRename) cleanName else null, record.id)
                if (completed && needsRename) {
                    Log.d("DownloadService", "文件已重命名: $originalName -> $cleanName")
                    finalName = cleanName
                } else if (!completed) {
                    Log.w("DownloadService", "完成文件状态更新失败")
                }
            } else if (needsRename) {
                val dir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "Xyouacg"
                )
                val oldFile = File(dir, originalName)
                val newFile = File(dir, cleanName)
                if (oldFile.exists() && oldFile.renameTo(newFile)) {
                    Log.d("DownloadService", "文件已重命名: $originalName -> $cleanName")
                    finalName = cleanName
                } else {
                    Log.w("DownloadService", "文件重命名失败，保持原文件名")
                }
            }

            // A relative path under Downloads, not an absolute one.
            val filePath = Environment.DIRECTORY_DOWNLOADS + "/Xyouacg/" + finalName
            downloadRepository.markCompleted(record.id, filePath, finalName)

            val notification = notificationManager.buildCompletedNotification(record.fileName)
            notificationManager.manager.notify(1001, notification)
            Log.d("DownloadService", "下载完成: $finalName")
        } catch (e: Exception) {
            // Saves the bytes written so far before rethrowing, so a later attempt can resume from
            // there.
            downloadRepository.updateDownloadProgress(record.id, downloaded, DownloadStatus.FAILED)
            throw e
        }
    }

    /** 解除 MediaStore 文件的 pending 状态，可选地更新显示名 */
    private fun finalizeMediaStoreFile(newName: String?, id: Long): Boolean {
        if (Build.VERSION.SDK_INT < 29) {
            return true
        }
        // Without a stored Uri there is nothing to finalize, so the result is false.
        val uri = mediaUris[id] ?: return false
        val updated = try {
            val values = ContentValues()
            values.put("is_pending", 0)
            if (newName != null) {
                values.put("_display_name", newName)
            }
            val count = contentResolver.update(uri, values, null, null)
            Log.d("DownloadService", "MediaStore 更新结果: $count, 新文件名: $newName")
            count
        } catch (e: Exception) {
            Log.e("DownloadService", "完成下载文件失败", e)
            return false
        }
        return updated > 0
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun findMediaStoreUri(fileName: String): Uri? {
        val projection = arrayOf("_id")
        val selectionArgs = arrayOf(fileName, Environment.DIRECTORY_DOWNLOADS + "/Xyouacg/")
        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        contentResolver.query(
            collection,
            projection,
            "_display_name = ? AND relative_path = ?",
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(
                    collection,
                    cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                )
            }
        }
        return null
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Both locks are held for the whole life of the service and released only in onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Xyouacg:Download")
        wakeLock!!.acquire()

        val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "Xyouacg:Download")
        wifiLock!!.acquire()

        Log.d("DownloadService", "下载服务已创建")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // startForeground is called on every start command. On O and later this must happen
            // soon after a foreground start, or the system stops the service.
            startForeground(
                1001,
                notificationManager.buildDownloadingNotification(0, "下载服务", "准备中...", "")
            )
        }
        val action = intent?.action
        val downloadId = intent?.getLongExtra("download_id", -1L) ?: -1L

        // intent == null 表示被系统重启，尝试恢复未完成的下载
        if (intent == null) {
            Log.d("DownloadService", "服务被系统重启，尝试恢复未完成的下载")
            scope.launch { resumePendingDownloads() }
            return START_STICKY
        }

        when (action) {
            "com.quanebex.acg.download.START" -> {
                if (downloadId != -1L) startDownload(downloadId)
            }
            "com.quanebex.acg.download.PAUSE" -> {
                if (downloadId != -1L) {
                    // Only sets a flag. The running loop sees it, saves progress and ends with
                    // PAUSED.
                    pausedIds.add(downloadId)
                    Log.d("DownloadService", "标记暂停下载: $downloadId")
                }
            }
            "com.quanebex.acg.download.RESUME" -> {
                if (downloadId != -1L) {
                    // Only clears the flags. A new START is needed to run the download again.
                    pausedIds.remove(downloadId)
                    cancelledIds.remove(downloadId)
                }
            }
            "com.quanebex.acg.download.CANCEL" -> {
                if (downloadId != -1L) {
                    cancelledIds.add(downloadId)
                    synchronized(this) {
                        // The Job is cancelled, but the blocking read does not check for
                        // cancellation. The cancelledIds flag is what stops the loop.
                        activeJobs[downloadId]?.cancel()
                        pendingQueue.remove(downloadId)
                    }
                    Log.d("DownloadService", "取消下载: $downloadId")
                }
            }
        }

        return START_STICKY
    }

    private fun startDownload(downloadId: Long) {
        synchronized(this) {
            // An id that is already running or queued is ignored, so a task never runs twice.
            if (downloadId in activeJobs || downloadId in pendingQueue) return

            if (activeJobs.size < maxConcurrent) {
                pausedIds.remove(downloadId)
                cancelledIds.remove(downloadId)
                val job = scope.launch {
                    runDownloadTask(this@DownloadService, downloadId)
                }
                activeJobs[downloadId] = job
                Log.d("DownloadService", "开始下载任务: $downloadId (活跃: ${activeJobs.size})")
            } else {
                pendingQueue.add(downloadId)
                Log.d("DownloadService", "并发已满，任务 $downloadId 加入等待队列 (队列大小: ${pendingQueue.size})")
            }
        }
    }

    private fun startNextQueued() {
        synchronized(this) {
            while (activeJobs.size < maxConcurrent && pendingQueue.isNotEmpty()) {
                val nextId = pendingQueue.removeAt(0)
                // Ids cancelled while waiting are dropped here without being run.
                if (nextId in cancelledIds) continue
                pausedIds.remove(nextId)
                val job = scope.launch {
                    runDownloadTask(this@DownloadService, nextId)
                }
                activeJobs[nextId] = job
                Log.d("DownloadService", "从队列启动任务: $nextId (活跃: ${activeJobs.size}, 队列剩余: ${pendingQueue.size})")
            }
            // 无活跃任务也无等待队列时停止服务
            if (activeJobs.isEmpty() && pendingQueue.isEmpty()) {
                Log.d("DownloadService", "没有更多下载任务，停止服务")
                stopForeground(STOP_FOREGROUND_DETACH)
                stopSelf()
            }
        }
    }

    /**
     * 服务被系统重启时，恢复未完成的下载
     */
    private suspend fun resumePendingDownloads() {
        try {
            val allDownloads = downloadRepository.getAll()
            val pendingDownloads = allDownloads.filter { record ->
                record.status in listOf(
                    DownloadStatus.PENDING,
                    DownloadStatus.DOWNLOADING,
                    DownloadStatus.PAUSED
                )
            }

            if (pendingDownloads.isEmpty()) {
                Log.d("DownloadService", "没有需要恢复的下载任务")
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                return
            }

            Log.d("DownloadService", "发现 ${pendingDownloads.size} 个未完成的下载任务，尝试恢复")

            // 重新启动这些下载任务
            pendingDownloads.forEach { record ->
                synchronized(this) {
                    /**
                     * Paused records are not restarted. Only their flags are cleared, so a later
                     * START can run them.
                     */
                    if (record.status == DownloadStatus.PAUSED) {
                        pausedIds.remove(record.id)
                        cancelledIds.remove(record.id)
                    } else if (activeJobs.size < maxConcurrent) {
                        // 空闲槽位，立即启动
                        val job = scope.launch {
                            runDownloadTask(this@DownloadService, record.id)
                        }
                        activeJobs[record.id] = job
                    } else {
                        // 并发已满，加入队列
                        if (record.id !in pendingQueue) {
                            pendingQueue.add(record.id)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("DownloadService", "恢复下载失败", e)
        }
    }

    private fun updateNotification() {
        val records = progressState.value.values.toList()
        if (records.isEmpty()) return

        if (records.size == 1) {
            val r = records.first()
            // With 50 of 200 bytes done, this gives 25. An unknown total shows 0.
            val pct = if (r.totalBytes > 0) (r.downloadedBytes * 100 / r.totalBytes).toInt() else 0
            val notification = notificationManager.buildDownloadingNotification(
                pct,
                title = r.fileName,
                text = formatFileSize(r.downloadedBytes),
                subText = formatFileSize(r.totalBytes)
            )
            notificationManager.manager.notify(1001, notification)
        } else {
            val totalDownloaded = records.sumOf { it.downloadedBytes }
            val totalSize = records.sumOf { it.totalBytes }
            // This is the percent over all files together, not an average of each file's percent.
            val pct = if (totalSize > 0) (totalDownloaded * 100 / totalSize).toInt() else 0
            val notification = notificationManager.buildDownloadingNotification(
                pct,
                title = "正在下载 ${records.size} 个文件",
                text = formatFileSize(totalDownloaded),
                subText = formatFileSize(totalSize)
            )
            notificationManager.manager.notify(1001, notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 在 scope 取消前先持久化当前进度
        val currentRecords = progressState.value
        if (currentRecords.isNotEmpty()) {
            Log.d("DownloadService", "服务销毁，保存 ${currentRecords.size} 个下载进度")
            runBlocking {
                currentRecords.values.forEach { record ->
                    downloadRepository.update(record)
                }
            }
        }

        synchronized(this) {
            pendingQueue.clear()
            activeJobs.clear()
        }
        mediaUris.clear()

        // 安全释放 WakeLock 和 WifiLock，避免系统资源泄漏
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        wifiLock?.let { if (it.isHeld) it.release() }
        wifiLock = null

        // Cancels the coroutines. A loop that is blocked in read goes on until its next flag check
        // or until the stream fails.
        scope.cancel()
        progressState.value = emptyMap()

        Log.d("DownloadService", "下载服务已销毁")
    }

    /** 前台服务超时回调 */
    @RequiresApi(35)
    override fun onTimeout(startId: Int, fgsType: Int) {
        Log.w("DownloadService", "前台服务超时 (startId=$startId, fgsType=$fgsType)，保存进度并停止")
        // 将所有活跃任务标记为暂停
        synchronized(this) {
            // The ids are marked as paused so the running loops save progress with PAUSED status
            // instead of going on.
            activeJobs.keys.forEach { id -> pausedIds.add(id) }
            activeJobs.values.forEach { it.cancel() }
            pendingQueue.clear()
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // 任务被移除（用户清除后台），立即保存所有下载进度
        Log.w("DownloadService", "用户移除任务，保存下载进度")
        // Only saves progress. The downloads keep running.
        val currentRecords = progressState.value
        if (currentRecords.isNotEmpty()) {
            runBlocking {
                currentRecords.values.forEach { record ->
                    downloadRepository.update(record)
                }
            }
        }
    }
}
