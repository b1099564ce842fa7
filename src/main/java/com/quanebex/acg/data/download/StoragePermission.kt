/*
 * Reports whether the app can currently write to shared external storage, choosing the check by
 * the running SDK level. It also builds the settings intent a caller can launch when that check
 * fails.
 */
package com.quanebex.acg.data.download

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * 下载写入外部存储所需权限的状态查询与系统设置跳转意图。
 *
 * - API 30+：[granted] 反映「所有文件访问」(MANAGE_EXTERNAL_STORAGE) 是否已授予。
 * - API 29：始终报告 granted=false。
 * - ≤28：直接查询运行时授予的 WRITE_EXTERNAL_STORAGE。
 */
object StoragePermission {

    /** 是否已有写入外部公共下载目录的权限。 */
    fun granted(context: Context): Boolean = when {
        // This branch must stay ahead of the else branch, or API 30+ devices would fall through to
        // the legacy WRITE_EXTERNAL_STORAGE check.
        Build.VERSION.SDK_INT >= 30 -> Environment.isExternalStorageManager()
        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> false
        else -> ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /** 引导用户到系统设置「所有文件访问」页的意图（API 30+ 才生效）。 */
    fun requestIntent(packageName: String): Intent =
        Intent(
            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
            Uri.parse("package:$packageName")
        )
}
