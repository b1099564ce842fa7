/*
 * Reports this device's FCM token to the backend for a signed-in user, and shows incoming pushes
 * as system notifications. Uploads run on an IO scope with a SupervisorJob, so one failed upload
 * does not cancel later ones. When tapped, a notification from showNotification opens either the
 * given link inside this app or the app's launch screen.
 */
package com.quanebex.acg.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.quanebex.acg.data.api.DeviceApi
import com.quanebex.acg.data.api.RegisterDeviceRequest
import com.quanebex.acg.data.api.UpdatePushTokenRequest
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 推送：把 FCM token 上报到服务器（登录用户），并显示收到的推送通知。
 */
@Singleton
class PushManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deviceApi: DeviceApi,
    private val authRepository: AuthRepository,
    userRepository: UserRepository,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Identifies the device to the server by its ANDROID_ID, read on every access; it is "unknown"
     * when the system returns null.
     */
    private val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    /** 已登录时上报新 token；设备尚未注册（404）时改为注册设备。未登录不上报。 */
    fun uploadToken(token: String) {
        if (!authRepository.isAuthenticated.value) return
        scope.launch {
            runCatching { deviceApi.updatePushToken(UpdatePushTokenRequest(deviceId, token)) }
                .recoverCatching {
                    // Any error other than HTTP 404 is rethrown and stays in the Result, so it
                    // ends the attempt without registering.
                    if (it !is HttpException || it.code() != 404) throw it
                    deviceApi.registerDevice(RegisterDeviceRequest(deviceId, token, "ANDROID", Build.MODEL))
                }
        }
    }

    /** 显示推送通知；带 [url] 时点击打开该链接（应用内深链），否则打开应用。 */
    fun showNotification(title: String, body: String, url: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("push", "推送", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val intent = if (url != null) Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        else context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // A null url hashes to 0, so every plain app-launch notification shares one request code,
        // and FLAG_UPDATE_CURRENT updates that single PendingIntent; links get request codes from
        // their own hash.
        val pending = PendingIntent.getActivity(
            context, url.hashCode(), intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, "push")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // The time in milliseconds, cut to an Int, gives each notification its own id, so a new
        // push does not replace the previous one.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }
}
