/*
 * Gives the download screen the shared task list and passes pause, resume, remove and extract
 * actions by task id to DownloadManager. The two delete-prompt flags are read from
 * DownloadPreference on every access and are not cached, so a value saved by rememberDeleteChoice
 * shows up on the next read.
 */
package com.quanebex.acg.ui.profile.downloads

import androidx.lifecycle.ViewModel
import com.quanebex.acg.data.download.DownloadManager
import com.quanebex.acg.data.download.DownloadStore
import com.quanebex.acg.data.download.DownloadTask
import com.quanebex.acg.data.download.ExtractRepository
import com.quanebex.acg.data.preference.DownloadPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** 下载任务 UI 的 ViewModel */
@HiltViewModel
class DownloadViewModel @Inject constructor(
    private val manager: DownloadManager,
    store: DownloadStore,
    private val pref: DownloadPreference,
    private val extractRepository: ExtractRepository,
) : ViewModel() {

    /**
     * This is the store's own StateFlow, so the list updates without this ViewModel collecting or
     * copying it.
     */
    val tasks: StateFlow<List<DownloadTask>> = store.tasks

    val deletePromptDisabled: Boolean get() = pref.deletePromptDisabled
    val deleteFileDefault: Boolean get() = pref.deleteFileWithRecord

    fun pause(id: Long) = manager.pause(id)
    fun resume(id: Long) = manager.resume(id)
    fun remove(id: Long, deleteFile: Boolean) = manager.remove(id, deleteFile)

    /** 勾选「记住选择」后持久化偏好 */
    fun rememberDeleteChoice(deleteFile: Boolean) {
        // Both values are written together, so deleteFileDefault always matches the answer that
        // was remembered when the prompt was turned off.
        pref.deletePromptDisabled = true
        pref.deleteFileWithRecord = deleteFile
    }

    /** 解压下载的压缩包 */
    fun extract(id: Long) = manager.extract(id)

    /** 该任务是否为可解压的支持格式 */
    fun extractable(task: DownloadTask): Boolean =
        extractRepository.isExtractable(task.fileName)

    /** 下载目录路径 */
    fun downloadDirPath(): String = manager.downloadDirPath()
}
