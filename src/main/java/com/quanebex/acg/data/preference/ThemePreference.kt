/*
 * Keeps the chosen ThemeMode in a private preferences file and mirrors it in a StateFlow, so
 * screens see changes at once. The saved name is read once, at construction, and a missing or
 * unknown name falls back to SYSTEM.
 */
package com.quanebex.acg.data.preference

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 深色模式偏好，存于 SharedPreferences，变更经 [mode] 推给界面。 */
@Singleton
class ThemePreference @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE)

    private val _mode = MutableStateFlow(
        ThemeMode.entries.firstOrNull { it.name == prefs.getString("mode", null) } ?: ThemeMode.SYSTEM
    )
    val mode: StateFlow<ThemeMode> = _mode.asStateFlow()

    fun set(value: ThemeMode) {
        prefs.edit().putString("mode", value.name).apply()
        _mode.value = value
    }
}
