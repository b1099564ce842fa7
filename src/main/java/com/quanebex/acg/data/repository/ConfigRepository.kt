/*
 * Fetches app configuration from ConfigApi and manages in-app APK updates. CDN and membership
 * configs are cached for the lifetime of this singleton, so only the first successful fetch hits
 * the network. A failed fetch returns null and is not cached, so the next call tries again.
 * checkUpdate filters out optional updates the user has snoozed through snoozeUpdate, using shared
 * preferences. downloadUpdateApk streams the APK into the cache directory and reports progress.
 */
package com.quanebex.acg.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.quanebex.acg.data.api.ConfigApi
import com.quanebex.acg.data.model.CdnConfig
import com.quanebex.acg.data.model.MembershipConfig
import com.quanebex.acg.data.model.PromotionConfig
import com.quanebex.acg.data.model.UpdateInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * CDN 配置 / 会员配置 / 促销 / 自更新 等小型单端点接口放一起。
 * CDN 与会员配置做进程级缓存（Mutex 防并发穿透）。
 * 自更新走原始 OkHttp。
 */
@Singleton
class ConfigRepository @Inject constructor(
    private val api: ConfigApi,
    @ApplicationContext private val context: Context,
    private val client: OkHttpClient,
) {
    @Volatile private var cdnCache: CdnConfig? = null
    @Volatile private var membershipCache: MembershipConfig? = null
    /**
     * One mutex guards both caches, so a CDN fetch and a membership fetch wait for each other.
     */
    private val mutex = Mutex()

    private val updatePrefs by lazy {
        context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
    }

    suspend fun cdnConfig(): CdnConfig? {
        // Lock-free fast path through the volatile field; the lock is taken only on a miss.
        cdnCache?.let { return it }
        return mutex.withLock {
            // Checked again under the lock so callers that were waiting reuse the first caller's
            // result instead of refetching.
            cdnCache ?: runCatching { api.getCdnConfig() }.getOrNull()?.also { cdnCache = it }
        }
    }

    suspend fun membershipConfig(): MembershipConfig? {
        membershipCache?.let { return it }
        return mutex.withLock {
            membershipCache ?: runCatching { api.getMembershipConfig() }.getOrNull()
                ?.also { membershipCache = it }
        }
    }

    /**
     * Not cached; returns null when the request fails or the promotion is inactive.
     */
    suspend fun promotion(): PromotionConfig? =
        runCatching { api.getPromotion() }.getOrNull()?.takeIf { it.isActive }

    /**
     * 检查安卓端最新版本。response body 是 JSON:API 风格:
     * { meta: { hasUpdate, updateType, forceUpdate }, data: [{ attributes: {...} }] }
     * 只读 meta + data[0].attributes。无更新/网络错误/解析失败一律静默返回 null。
     *
     * 静默稍后 24h:可选更新弹过后,同一版本 24h 内不再弹(forceUpdate / updateType=required
     * 一律照弹、不受静默影响)。
     */
    suspend fun checkUpdate(
        version: String,
        buildNumber: Int,
    ): UpdateInfo? {
            return runCatching {
                val response = api.checkUpdate("ANDROID", version, buildNumber, deviceId())
                val meta = response.meta
                val v = response.data.firstOrNull()?.attributes
                // A missing meta, hasUpdate false or an empty data array all mean there is no
                // update.
                if (meta == null || !meta.hasUpdate || v == null) return@runCatching null
                // Any one of three signals forces the update: meta.forceUpdate, a required
                // meta.updateType, or a required updateType on the version itself.
                val forced = meta.forceUpdate == true ||
                    meta.updateType.equals("required", ignoreCase = true) ||
                    v.updateType.equals("required", ignoreCase = true)
                // 强制更新不受静默影响;可选更新命中静默(snoozed_version 相同
                // 且 24h 内)就跳过
                if (!forced &&
                    updatePrefs.getString("snoozed_version", null) == v.version &&
                    System.currentTimeMillis() - updatePrefs.getLong("snoozed_at", 0L) < DAY_MS
                ) return@runCatching null
                // A blank title falls back to a default; the other attributes are passed through
                // unchanged.
                UpdateInfo(
                    version = v.version,
                    title = v.title.ifBlank { "发现新版本" },
                    description = v.description,
                    downloadUrl = v.downloadUrl,
                    fileSize = v.fileSize,
                    force = forced,
                )
            }.getOrNull()
    }

    /**
     * Falls back to an empty string when ANDROID_ID is unavailable.
     */
    private fun deviceId(): String = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.ANDROID_ID,
    ) ?: ""

    /** 稍后再说:记录被忽略的版本 + 时间,24h 内不再弹同一版本 */
    fun snoozeUpdate(version: String) {
        // apply() writes asynchronously; the in-memory values are visible to checkUpdate straight
        // away.
        updatePrefs.edit()
            .putString("snoozed_version", version)
            .putLong("snoozed_at", System.currentTimeMillis())
            .apply()
    }

    // ── 自更新（原始 OkHttp 流式下载 + 进度；下载用去掉日志拦截器的客户端）──
    suspend fun downloadUpdateApk(info: UpdateInfo, onProgress: (Float) -> Unit): File =
        withContext(Dispatchers.IO) {
            val dir = File(context.cacheDir, "update").apply { mkdirs() }
            // The file name includes the version, so an APK left from an older version never
            // matches.
            val file = File(dir, "quanebex-${info.version}.apk")

            // 已下完且大小匹配 → 直接复用
            if (info.fileSize > 0 && file.length() == info.fileSize) return@withContext file

            // Reached only when the reuse check fails, which includes every call with fileSize 0.
            // It also clears a .part file left by a cancelled download.
            dir.listFiles()?.forEach { it.delete() } // 清旧版本

            // The logging interceptors are removed only from a derived builder; the shared client
            // keeps them.
            val downloadClient = client.newBuilder().apply {
                interceptors().removeAll { it is HttpLoggingInterceptor }
            }.build()

            downloadClient.newCall(Request.Builder().url(info.downloadUrl).build()).execute().use { resp ->
                if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
                val body = resp.body ?: throw IOException("HTTP ${resp.code}")
                // Prefers the server's Content-Length; if both values are 0 or less, no progress
                // is reported.
                val total = if (body.contentLength() > 0) body.contentLength() else info.fileSize
                val tmp = File(dir, "${file.name}.part")
                FileOutputStream(tmp).use { out ->
                    body.byteStream().use { input ->
                        val buf = ByteArray(256 * 1024)
                        var downloaded = 0L
                        while (true) {
                            // Checks for cancellation before each 256 KiB read, so a cancelled
                            // download stops within one chunk and leaves only the .part file.
                            ensureActive()
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            downloaded += n
                            // For example, a 1 MiB total reports 0.25, 0.5, 0.75 and 1.0.
                            if (total > 0) onProgress(downloaded.toFloat() / total)
                        }
                    }
                }
                // If the rename fails, the data is copied instead and the temporary file is
                // deleted.
                if (!tmp.renameTo(file)) { tmp.copyTo(file, overwrite = true); tmp.delete() }
                file
            }
        }

    private companion object {
        /**
         * 86,400,000 ms.
         */
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
