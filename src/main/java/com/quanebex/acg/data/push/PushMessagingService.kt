/*
 * Forwards token refreshes and incoming pushes to PushManager: a new token is uploaded, and a
 * message with a title is shown as a notification.
 */
package com.quanebex.acg.data.push

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * 收 token 刷新和在线推送。
 */
@AndroidEntryPoint
class PushMessagingService : Hilt_PushMessagingService() {

    @Inject lateinit var pushManager: PushManager

    override fun onNewToken(token: String) {
        pushManager.uploadToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // 优先取 notification payload,其次取 data 字段;没有标题则不弹出
        val title = message.notification?.title ?: message.data["title"] ?: return
        val body = message.notification?.body ?: message.data["body"] ?: ""
        // The url is read only from the data map and may be null.
        pushManager.showNotification(title, body, message.data["url"])
    }
}
