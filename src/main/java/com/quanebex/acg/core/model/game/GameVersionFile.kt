/*
 * Describes one stored file by key and byte size, deriving a display name and a readable size; the
 * other metadata fields default to empty strings.
 */
package com.quanebex.acg.core.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameVersionFile(
    val key: String,
    val size: Long,
    @SerialName("content_type")
    val contentType: String = "",
    val etag: String = "",
    @SerialName("last_modified")
    val lastModified: String = ""
) {
    /**
     * Takes the text after the last slash, or the whole key if there is none, e.g. "a/b.zip" gives
     * "b.zip".
     */
    val fileName: String get() = key.substringAfterLast('/', key)
    /**
     * Checks binary units from largest to smallest, e.g. 1_572_864 bytes misses the GB threshold
     * and formats as "1.50 MB".
     */
    val formattedSize: String get() = when {
        size >= 1_073_741_824L -> "%.2f GB".format(size / 1_073_741_824.0)
        size >= 1_048_576L -> "%.2f MB".format(size / 1_048_576.0)
        size >= 1024L -> "%.2f KB".format(size / 1024.0)
        else -> "$size B"
    }
}
