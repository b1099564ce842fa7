/*
 * Keeps the app lock switch in the "app_lock" preferences file.
 */
package com.quanebex.acg.data.preference

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** 应用锁开关，默认关闭。 */
@Singleton
class AppLockPreference @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE)

    /**
     * apply updates memory at once and writes to disk in the background, so the getter sees the
     * new value right away.
     */
    var enabled: Boolean
        get() = prefs.getBoolean("enabled", false)
        set(value) = prefs.edit().putBoolean("enabled", value).apply()
}
