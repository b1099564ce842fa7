/*
 * Holds app-wide session state as read-only StateFlows, each backed by a private MutableStateFlow
 * that only this class writes. On construction, two coroutines fill promotion and update once;
 * both stay null until then. For updates, the update value must be set before startUpdate does
 * anything. startUpdate then moves updateDownload through Downloading progress to Ready, or back
 * to null on failure. The lock flag and pending deep links are set and cleared by calls from the
 * UI.
 */
package com.quanebex.acg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.model.PromotionConfig
import com.quanebex.acg.data.model.UpdateInfo
import com.quanebex.acg.data.preference.AppLockPreference
import com.quanebex.acg.data.preference.ThemeMode
import com.quanebex.acg.data.preference.ThemePreference
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.ConfigRepository
import com.quanebex.acg.navigation.Route
import com.quanebex.acg.ui.component.AppToast

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 应用级 ViewModel：注入 [AuthRepository]，把「是否已登录」作为全局会话状态暴露出去。
 * 同时承载应用锁、促销 Banner、版本更新检查与深链接。
 *
 * 公开接口：[isAuthenticated] /[themeMode] /[locked] /[promotion] /[update]
 */
@HiltViewModel
class AppViewModel
@Inject
constructor(
    authRepository: AuthRepository,
    private val configRepository: ConfigRepository,
    private val themePreference: ThemePreference,
    private val appLockPreference: AppLockPreference,
    private val analytics: AnalyticsHelper,
) : ViewModel() {
    val isAuthenticated: StateFlow<Boolean> = authRepository.isAuthenticated
    val themeMode: StateFlow<ThemeMode> = themePreference.mode
    // This holds the last reported screen name in memory only, so the first screen after a new
    // ViewModel always logs.
    private var lastScreen: String? = null

    // 应用锁、促销 Banner、版本更新提示
    /** 应用锁是否处于锁定遮罩状态；冷启动若已开启应用锁则默认锁定。 */
    private val _locked = MutableStateFlow(appLockPreference.enabled)
    val locked: StateFlow<Boolean> = _locked.asStateFlow()

    /** 促销 Banner 配置，由 [ConfigRepository.promotion] 拉取。 */
    private val _promotion = MutableStateFlow<PromotionConfig?>(null)
    val promotion: StateFlow<PromotionConfig?> = _promotion.asStateFlow()

    /** 版本更新检查结果；非 null 表示有新版本待提示。 */
    private val _update = MutableStateFlow<UpdateInfo?>(null)
    val update: StateFlow<UpdateInfo?> = _update.asStateFlow()

    // 冷启动拉取一次促销与版本信息
    init {
        // The two launches are independent, so a slow promotion fetch does not hold back the
        // update check.
        viewModelScope.launch { _promotion.value = configRepository.promotion() }
        viewModelScope.launch { _update.value = configRepository.checkUpdate(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE) }
    }

    /** 记录屏幕浏览：取路由类名中 `navigation.` 之后的部分，与上次相同则不重复上报。 */
    fun onScreen(route: Route) {
        // For example, a route class named "com.quanebex.acg.navigation.Home" logs as "Home";
        // without that prefix the full qualified name is kept.
        val name =
            route::class.qualifiedName?.substringAfter("navigation.")
                ?: route::class.simpleName
                ?: return
        // Only consecutive repeats are skipped: Home, Home, Detail logs Home once and then Detail,
        // and returning to Home later logs it again.
        if (name != lastScreen) {
            lastScreen = name
            analytics.logScreenView(name)
        }
    }

    /** 解锁成功：解除应用锁遮罩。 */
    fun unlock() {
        _locked.value = false
    }

    /** 若开启了应用锁则重新锁定；未开启则不动。 */
    fun lockIfEnabled() {
        // The preference is read at call time, and a disabled lock leaves the current value
        // untouched instead of forcing an unlock.
        if (appLockPreference.enabled) _locked.value = true
    }

    /** 收起更新提示；非强制更新时记下该版本暂不提醒。 */
    fun dismissUpdate() {
        val info = _update.value
        // Only a non-forced version is passed to snoozeUpdate; a forced update is just cleared
        // from view.
        if (info != null && !info.force) {
            configRepository.snoozeUpdate(info.version)
        }
        _update.value = null
    }

    // ========================================================================================
    // 应用内下载更新：拉取 APK（带进度）→ 准备好后由 UI 打开
    // ========================================================================================

    /** 当前 APK 的下载状态；非 null 表示下载中 / 已就绪。 */
    private val _updateDownload = MutableStateFlow<UpdateDownload?>(null)
    val updateDownload: StateFlow<UpdateDownload?> = _updateDownload.asStateFlow()

    /**
     * 开始下载当前更新包。无更新信息或已在下载中则忽略；下载在 [viewModelScope] 内进行，
     * 透传进度到 [updateDownload]，完成置 ready，失败弹 Toast 并复位。
     */
    fun startUpdate() {
        // info is captured before launching, so a later dismissUpdate does not change which
        // package downloads.
        val info = _update.value ?: return
        // A call during Downloading is ignored, but a call after Ready starts a new download.
        if (_updateDownload.value is UpdateDownload.Downloading) return
        viewModelScope.launch {
            // This shows zero progress before the first progress callback arrives.
            _updateDownload.value = UpdateDownload.Downloading(0f)
            runCatching {
                    // Each reported progress value replaces the state with a new Downloading
                    // holding that value.
                    configRepository.downloadUpdateApk(info) { progress: Float ->
                        _updateDownload.value = UpdateDownload.Downloading(progress)
                    }
                }
                .onSuccess { file -> _updateDownload.value = UpdateDownload.Ready(file) }
                .onFailure {
                    // Resetting to null lets startUpdate run again after a failure.
                    _updateDownload.value = null
                    AppToast.show("更新下载失败，请重试")
                }
        }
    }

    // ========================================================================================
    // 深链接：外部链接解析出的待导航 Route
    // ========================================================================================

    /** 待导航的深链接目标；消费后清空。 */
    private val _pendingDeepLink = MutableStateFlow<Route?>(null)
    val pendingDeepLink: StateFlow<Route?> = _pendingDeepLink.asStateFlow()

    /** 接收外部深链接：写入待处理目标。 */
    fun onDeepLink(route: Route) {
        // Only the latest link is kept; a second call before consumeDeepLink replaces the first.
        _pendingDeepLink.value = route
    }

    /** 深链接已被消费，清空待处理目标。 */
    fun consumeDeepLink() {
        _pendingDeepLink.value = null
    }
}
