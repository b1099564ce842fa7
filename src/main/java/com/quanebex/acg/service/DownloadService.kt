/*
 * Keeps the app process in the foreground while the injected store still lists downloading or
 * queued tasks, and stops the service once none remain. onCreate takes a wake lock and a Wi-Fi
 * lock. onStartCommand shows a placeholder notification with id 1001 and starts a single collector
 * on store.tasks. Each task list the collector receives goes through updateNotification, which
 * either redraws notification 1001 or stops the service. onDestroy releases both locks and cancels
 * the collector.
 */
package com.quanebex.acg.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.annotation.RequiresApi
import com.quanebex.acg.data.download.DownloadStatus
import com.quanebex.acg.data.download.DownloadStore
import com.quanebex.acg.data.download.DownloadTask
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 下载前台服务：下载由 DownloadManager 执行，本服务在有任务下载或排队时保持进程在前台，
 * 按 [store] 的进度更新通知，全部结束后停止。
 */
@AndroidEntryPoint
class DownloadService : Hilt_DownloadService() {

    /**
     * SupervisorJob stops one failed child from cancelling the rest of the scope. Collection runs
     * on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Inject
    lateinit var store: DownloadStore
    private val notificationManager by lazy { DownloadNotificationManager(this) }

    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * onStartCommand runs again on every start request, so this flag keeps a second collector from
     * being launched.
     */
    private var collecting = false

    companion object {
        internal fun friendlyErrorMessage(e: Exception): String {
            val message = e.message ?: ""
            // The text check comes before the type check, so an IOException whose message contains
            // "ENOSPC" gets the storage message, not the network one.
            if (message.contains("ENOSPC", ignoreCase = true) ||
                message.contains("No space left", ignoreCase = true)
            ) {
                return "存储空间不足，请清理手机空间后重试"
            }
            // The first four types are subclasses of IOException, so they must stay above the
            // IOException branch or they would never match.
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
        internal fun sanitizeFileName(name: String): String {
            val dot = name.lastIndexOf('.')
            // Requiring dot > 0 makes a leading-dot name such as ".a:b" count as all base, giving
            // ".a_b". "x:y.mp4" becomes "x_y.mp4", and the extension is left untouched.
            val (base, extension) = if (dot > 0) {
                name.substring(0, dot) to name.substring(dot)
            } else {
                name to ""
            }
            return Regex("[/\\\\:*?\"<>|\\x00-\\x1F]").replace(base, "_") + extension
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Acquired with no timeout, so the lock stays held until onDestroy releases it.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Xyouacg:Download")
        wakeLock!!.acquire()

        val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "Xyouacg:Download")
        wifiLock!!.acquire()

        Log.d("DownloadService", "下载服务已创建")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Below API 26 startForeground is not called, so the service is not made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(
                1001,
                notificationManager.buildDownloadingNotification(0, "下载服务", "准备中...", "")
            )
        }
        // One collector per service: the notification follows the store until no task is active.
        if (!collecting) {
            collecting = true
            // The collector runs on an IO thread, so updateNotification and stopSelf are called
            // from that thread.
            scope.launch { store.tasks.collect { updateNotification(it) } }
        }
        return START_STICKY
    }

    private fun updateNotification(tasks: List<DownloadTask>) {
        // Tasks with any other status are ignored, so finished or failed tasks do not keep the
        // service alive.
        val records = tasks.filter { it.status == DownloadStatus.DOWNLOADING || it.status == DownloadStatus.PENDING }
        // 无下载中也无排队任务时停止服务
        if (records.isEmpty()) {
            Log.d("DownloadService", "没有更多下载任务，停止服务")
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return
        }

        if (records.size == 1) {
            val r = records.first()
            // Multiplying before dividing keeps integer precision. For example, 50 of 200 bytes
            // gives 25. A totalBytes of 0 gives 0 instead of dividing by zero.
            val pct = if (r.totalBytes > 0) (r.downloadedBytes * 100 / r.totalBytes).toInt() else 0
            val notification = notificationManager.buildDownloadingNotification(
                pct,
                title = r.fileName,
                text = formatFileSize(r.downloadedBytes),
                subText = formatFileSize(r.totalBytes)
            )
            notificationManager.manager.notify(1001, notification)
        } else {
            // With several active tasks, the bar shows combined bytes across all of them. For
            // example, 100/400 and 300/400 give 400/800, which is 50%.
            val totalDownloaded = records.sumOf { it.downloadedBytes }
            val totalSize = records.sumOf { it.totalBytes }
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

        // 安全释放 WakeLock 和 WifiLock，避免系统资源泄漏
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        wifiLock?.let { if (it.isHeld) it.release() }
        wifiLock = null

        // Cancels the notification collector; the downloads themselves run in DownloadManager.
        scope.cancel()

        Log.d("DownloadService", "下载服务已销毁")
    }

    /** 前台服务超时回调 */
    @RequiresApi(35)
    override fun onTimeout(startId: Int, fgsType: Int) {
        Log.w("DownloadService", "前台服务超时 (startId=$startId, fgsType=$fgsType)，停止")
        // Called on API 35 when the foreground-service time limit runs out. The service drops its
        // notification and stops right away.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
