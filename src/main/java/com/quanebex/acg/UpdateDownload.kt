/*
 * Either downloading with a fractional progress or ready with the downloaded file.
 */
package com.quanebex.acg

import java.io.File

/** 应用内更新包的下载状态：下载中（进度 0–1）或已就绪（下载好的 APK）。 */
sealed interface UpdateDownload {
    data class Downloading(val progress: Float) : UpdateDownload

    data class Ready(val file: File) : UpdateDownload
}
