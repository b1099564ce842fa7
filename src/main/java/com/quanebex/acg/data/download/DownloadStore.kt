/*
 * Keeps the download tasks in a StateFlow, loaded once from downloads.json in the app's files
 * directory when the singleton is built. Loading turns tasks left downloading or pending into
 * paused ones and records their ids for takeInterrupted. Tasks left extracting become extract
 * failures. Every change except a progress update goes through update on the flow and then
 * persist, which rewrites the whole list from a background IO scope. Progress values stay in
 * memory until the next persisted change writes them along.
 */
package com.quanebex.acg.data.download

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * 持久化的下载任务库。任务列表写入应用私有目录的 downloads.json，下次启动保留历史记录。
 * 变更立即更新流，并在后台线程异步落盘（进度更新只更新流，不落盘）。
 */
@Singleton
class DownloadStore @Inject constructor(
    @ApplicationContext context: Context,
    private val json: Json,
) {
    private val file = File(context.filesDir, "downloads.json")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 本次启动时被回退为"暂停"的任务 id（上次进程中断时仍在下载/排队）。
    private val interrupted = mutableListOf<Long>()

    /**
     * Returns a copy and then clears the list, so only the first caller gets the ids and later
     * calls get an empty list.
     */
    @Synchronized
    fun takeInterrupted(): List<Long> = interrupted.toList().also { interrupted.clear() }

    private fun load(): List<DownloadTask> {
        // Any read or parse failure, such as a corrupt file, yields an empty list, and the next
        // persist then overwrites the file.
        val raw = runCatching {
            if (file.exists()) json.decodeFromString(
                ListSerializer(DownloadTask.serializer()),
                file.readText(),
            ) else emptyList()
        }.getOrDefault(emptyList())
        // 启动时修正上次进程留下的中间态。下载/排队中 → 暂停(记下 id)；解压中 → 解压失败。
        return raw.map { t ->
            when (t.status) {
                DownloadStatus.DOWNLOADING, DownloadStatus.PENDING -> {
                    interrupted.add(t.id)
                    t.copy(status = DownloadStatus.PAUSED)
                }
                DownloadStatus.EXTRACTING -> t.copy(status = DownloadStatus.EXTRACT_FAILED, error = "解压被中断，请重新解压")
                else -> t
            }
        }
    }

    /**
     * load runs in this initializer, so interrupted has to be declared above it; otherwise it
     * would not yet be initialized when load adds to it.
     */
    private val _tasks = MutableStateFlow(load())
    val tasks: StateFlow<List<DownloadTask>> = _tasks.asStateFlow()

    fun get(id: Long): DownloadTask? = _tasks.value.firstOrNull { it.id == id }

    fun find(gameId: String, versionId: String): DownloadTask? =
        _tasks.value.firstOrNull { it.gameId == gameId && it.versionId == versionId }

    /**
     * Largest id plus one: ids 3 and 7 give 8, and an empty list gives 1. Removing the highest
     * task lets its id be handed out again.
     */
    fun nextId(): Long = (_tasks.value.maxOfOrNull { it.id } ?: 0L) + 1L

    fun add(task: DownloadTask) {
        _tasks.update { it + task }
        persist()
    }

    fun remove(id: Long) {
        _tasks.update { list -> list.filter { it.id != id } }
        persist()
    }

    /** 进度更新：速度等瞬态每次都写入，但不落盘以免高频 IO。 */
    fun updateProgress(id: Long, downloaded: Long, total: Long, speed: Long = 0L) {
        _tasks.update { list ->
            list.map {
                if (it.id == id) it.copy(
                    downloadedBytes = downloaded,
                    totalBytes = if (total > 0) total else it.totalBytes,
                    speedBytesPerSec = speed,
                ) else it
            }
        }
    }

    fun markStatus(id: Long, status: DownloadStatus) = mutate(id) {
        // Also clears the error and the speed, so the new status shows no stale message or rate.
        it.copy(status = status, error = null, speedBytesPerSec = 0)
    }

    fun markAutoResume(id: Long, value: Boolean) = mutate(id) { it.copy(autoResume = value) }

    fun markCompleted(id: Long, localPath: String, extracting: Boolean = false) = mutate(id) {
        // extracting 为 true 时直接进入解压中，否则标记为已完成。
        val status = if (extracting) DownloadStatus.EXTRACTING else DownloadStatus.COMPLETED
        // Sets downloaded bytes to the total so progress reads as full.
        it.copy(status = status, localPath = localPath, downloadedBytes = it.totalBytes)
    }

    fun markFailed(id: Long, error: String) = mutate(id) {
        it.copy(status = DownloadStatus.FAILED, error = error)
    }

    /** 开始解压。 */
    fun markExtracting(id: Long) = mutate(id) {
        it.copy(status = DownloadStatus.EXTRACTING, error = null)
    }

    fun markExtracted(id: Long, path: String, archivePath: String? = null) = mutate(id) {
        val newFileName = if (archivePath != null) {
            // Takes the last path segment, so "dl/game.zip" gives "game.zip". A path ending in '/'
            // gives a blank name, and the old file name stays.
            archivePath.substringAfterLast('/').ifBlank { it.fileName }
        } else {
            it.fileName
        }
        // localPath is replaced only when an archivePath is given.
        it.copy(status = DownloadStatus.EXTRACTED, extractedPath = path, localPath = archivePath ?: it.localPath, fileName = newFileName)
    }

    fun markExtractFailed(id: Long, error: String) = mutate(id) {
        it.copy(status = DownloadStatus.EXTRACT_FAILED, error = error)
    }

    private fun mutate(id: Long, transform: (DownloadTask) -> DownloadTask) {
        // An unknown id leaves the list unchanged but still triggers a write.
        _tasks.update { list -> list.map { if (it.id == id) transform(it) else it } }
        persist()
    }

    private fun persist() {
        // Each write runs on IO under a lock on the file and reads the snapshot inside that lock,
        // so writes never overlap and the last one to run stores the latest list.
        scope.launch {
            synchronized(file) {
                val snapshot = _tasks.value
                runCatching { file.writeText(json.encodeToString(ListSerializer(DownloadTask.serializer()), snapshot)) }
            }
        }
    }
}
