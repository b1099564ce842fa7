/*
 * Hosts the singleton component, and its push, download and worker-factory fields are injected
 * before its own onCreate body runs. WorkManager reads its configuration from this class as a
 * Configuration.Provider.
 */
package com.quanebex.acg

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.quanebex.acg.data.download.DownloadManager
import com.quanebex.acg.data.preference.ListPreference
import com.quanebex.acg.data.push.PushManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * 应用入口：Hilt 单例组件的宿主。WorkManager 由 [workerFactory] 创建 Worker（清单里移除了默认初始化器），
 * 推送与下载管理器随应用创建；列表翻页偏好在启动时读入。
 */
@HiltAndroidApp
class XyouacgApplication : Hilt_XyouacgApplication(), Configuration.Provider {
    @Inject lateinit var pushManager: PushManager

    @Inject lateinit var downloadManager: DownloadManager

    @Inject lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, so injection has already completed.
        ListPreference.init(this)
    }

    /**
     * Builds a new configuration on each read, always with the injected worker factory; it must
     * not be read before injection.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
