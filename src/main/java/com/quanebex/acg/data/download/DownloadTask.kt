/*
 * Records one download's state as a serializable value; speed is transient, so it reloads as its
 * default of zero, while progress is computed from the byte counts.
 */
package com.quanebex.acg.data.download

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DownloadTask(
    val id: Long,
    val gameId: String,
    val versionId: String,
    val fileKey: String,
    val title: String,
    val versionName: String,
    val fileName: String,
    val unzipCode: String = "",
    val autoExtract: Boolean = false,
    val autoResume: Boolean = false,
    val totalBytes: Long = 0L,
    val downloadedBytes: Long = 0L,
    @Transient val speedBytesPerSec: Long = 0L,  // not persisted
    val status: DownloadStatus = DownloadStatus.PENDING,
    val localPath: String? = null,
    val extractedPath: String? = null,
    val error: String? = null,
) {
    /**
     * A totalBytes of zero or less gives 0; otherwise the ratio is clamped, so 25 of 100 bytes
     * gives 0.25 and 150 of 100 gives 1.0.
     */
    val progress: Float get() = if (totalBytes > 0) (downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f) else 0f
}
