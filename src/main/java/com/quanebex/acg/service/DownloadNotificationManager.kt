/*
 * Builds the ongoing progress notification for downloads, and formats byte counts for display. The
 * channel is created on Android O and later when the manager is constructed, so notifications
 * built afterwards have a channel to post to.
 */
package com.quanebex.acg.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.Locale

/** 下载通知：渠道 "download"，进度通知由 [DownloadService] 以 id 1001 发出。 */
class DownloadNotificationManager(private val context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /**
     * progress is a percentage on a fixed scale of 100. The notification cannot be swiped away,
     * and only the first post alerts.
     */
    fun buildDownloadingNotification(progress: Int, title: String, text: String, subText: String): Notification =
        NotificationCompat.Builder(context, "download")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setContentText(text)
            .setSubText(subText)
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
}

/** 字节数转可读大小，如 1536 → "1.5 KB"。 */
fun formatFileSize(bytes: Long): String = when {
    // Locale.ROOT keeps a dot as the decimal separator; for example, 5242880 gives "5.0 MB" and
    // 1023 stays "1023 B".
    bytes >= 1024L * 1024 * 1024 -> String.format(Locale.ROOT, "%.1f GB", bytes / (1024.0 * 1024 * 1024))
    bytes >= 1024L * 1024 -> String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024))
    bytes >= 1024L -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
    else -> "$bytes B"
}
