/*
 * The lifecycle states of a download task, serializable with kotlinx.serialization.
 */
package com.quanebex.acg.data.download

import kotlinx.serialization.Serializable

@Serializable
enum class DownloadStatus { PENDING, DOWNLOADING, PAUSED, COMPLETED, EXTRACTING, EXTRACTED, EXTRACT_FAILED, FAILED }
