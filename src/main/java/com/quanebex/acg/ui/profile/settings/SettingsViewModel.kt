/*
 * Backs the settings screen by exposing the auth state, profile and theme mode directly from their
 * sources, and by mirroring the download, pager and app-lock preferences into Compose state so
 * that switches redraw at once. Each toggle writes its preference first and then updates its state
 * field. The theme is written only to its preference. Notification switches, the profile refresh
 * and logout run as coroutines in viewModelScope.
 */
package com.quanebex.acg.ui.profile.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.preference.AppLockPreference
import com.quanebex.acg.data.preference.DownloadPreference
import com.quanebex.acg.data.preference.ListPreference
import com.quanebex.acg.data.preference.ThemeMode
import com.quanebex.acg.data.preference.ThemePreference
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val themePreference: ThemePreference,
    private val downloadPreference: DownloadPreference,
    private val appLockPreference: AppLockPreference
) : ViewModel() {

    val isAuthenticated = authRepository.isAuthenticated()
    val profile = userRepository.profile
    val themeMode = themePreference.mode

    /**
     * Seeded once from the stored value. After that, this field changes only through
     * toggleWifiOnlyDownload, and the same holds for the three fields below.
     */
    var wifiOnlyDownload by mutableStateOf(downloadPreference.getWifiOnly())
        private set

    var cdnDownload by mutableStateOf(downloadPreference.getUseCdn())
        private set

    var pagerMode by mutableStateOf(ListPreference.getPagerMode())
        private set

    var appLock by mutableStateOf(appLockPreference.enabled)
        private set

    init {
        // Reads the auth value once, at construction. A sign-in that happens later does not
        // trigger a refresh from here.
        if (authRepository.isAuthenticated().value) {
            viewModelScope.launch { userRepository.refresh() }
        }
    }

    /**
     * No state field is updated here. The screen reads the theme through themeMode.
     */
    fun setThemeMode(mode: ThemeMode) {
        themePreference.set(mode)
    }

    fun toggleWifiOnlyDownload(value: Boolean) {
        downloadPreference.setWifiOnly(value)
        wifiOnlyDownload = value
    }

    fun toggleCdnDownload(value: Boolean) {
        downloadPreference.setUseCdn(value)
        cdnDownload = value
    }

    fun togglePagerMode(value: Boolean) {
        ListPreference.setPagerMode(value)
        pagerMode = value
    }

    fun updateAppLock(value: Boolean) {
        appLockPreference.enabled = value
        appLock = value
    }

    /**
     * Each setter sends exactly one field. For example, setComicPush(false) calls update with
     * comicPush=false and the other three left null.
     */
    fun setGamePush(value: Boolean) = update(gamePush = value)
    fun setComicPush(value: Boolean) = update(comicPush = value)
    fun setNovelPush(value: Boolean) = update(novelPush = value)
    fun setAnimePush(value: Boolean) = update(animePush = value)

    // Only the non-null settings are sent to the server.
    private fun update(
        gamePush: Boolean? = null,
        comicPush: Boolean? = null,
        novelPush: Boolean? = null,
        animePush: Boolean? = null
    ) {
        // The launch does not wait, so no result or failure reaches the caller.
        viewModelScope.launch {
            userRepository.updateNotificationSettings(
                gamePush,
                comicPush,
                novelPush,
                animePush
            )
        }
    }

    fun logout(onDone: () -> Unit) {
        // onDone runs only after both logout and clear return. If logout throws, or the scope is
        // cancelled first, clear and onDone are skipped.
        viewModelScope.launch {
            authRepository.logout()
            userRepository.clear()
            onDone()
        }
    }
}
