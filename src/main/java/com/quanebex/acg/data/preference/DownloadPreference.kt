/*
 * Download settings kept in the "download" preferences file. Every flag defaults to false when
 * nothing has been stored.
 */
package com.quanebex.acg.data.preference

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** 下载偏好：仅 Wi-Fi、CDN 线路（默认直连）、删除任务时的提示与默认选择。 */
@Singleton
class DownloadPreference @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = context.getSharedPreferences("download", Context.MODE_PRIVATE)

    /**
     * Off by default, so downloads may use any network until the user turns this on.
     */
    fun getWifiOnly(): Boolean = prefs.getBoolean("wifi_only", false)
    fun setWifiOnly(value: Boolean) = prefs.edit().putBoolean("wifi_only", value).apply()

    /**
     * Off by default, so the direct line is used.
     */
    fun getUseCdn(): Boolean = prefs.getBoolean("use_cdn", false)
    fun setUseCdn(value: Boolean) = prefs.edit().putBoolean("use_cdn", value).apply()

    /**
     * When false (the default), deleting a task shows the prompt.
     */
    var deletePromptDisabled: Boolean
        get() = prefs.getBoolean("delete_prompt_disabled", false)
        set(value) = prefs.edit().putBoolean("delete_prompt_disabled", value).apply()

    /**
     * The default choice in the delete prompt: false keeps the file when the record is removed.
     */
    var deleteFileWithRecord: Boolean
        get() = prefs.getBoolean("delete_file_with_record", false)
        set(value) = prefs.edit().putBoolean("delete_file_with_record", value).apply()
}
