/*
 * Holds the state of one game's detail screen: loading the game, its latest version,
 * direct-download choices, purchase and queueing of files. `load` fills `raw` and `_version`.
 * `purchase` refreshes `_version` and, when it is allowed, calls `loadDownloadOptions`, which
 * turns the file list into `DownloadOptions` through `classify`. Most actions read `raw.value` and
 * do nothing unless it is `Success`, so `load` must finish first. `uiState` recombines `raw` with
 * `store.states` whenever either changes.
 */
package com.quanebex.acg.ui.game

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.download.DownloadManager
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.GameVersion
import com.quanebex.acg.data.model.GameVersionFile
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.GameRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class GameDetailViewModel @Inject constructor(
    internal val repository: GameRepository,
    private val downloadManager: DownloadManager,
    private val authRepository: AuthRepository,
    store: InteractionStore,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    /**
     * Plain load result without interaction state; UI reads it through `uiState`.
     */
    private val raw = MutableStateFlow<GameDetailUiState>(GameDetailUiState.Loading)

    // 本 VM 当前绑定的游戏 id 或 slug，加载成功后替换为真实 id。
    internal var loadedId: String? = null

    init {
        // 登录态变化时交给收集器处理。
        viewModelScope.launch {
            // `isAuthenticated` is a StateFlow that replays its current value to each collector,
            // which is why the first value is dropped.
            authRepository.isAuthenticated
                .drop(1) // 跳过当前值，只响应后续的登录/退出
                .collect(GameDetailViewModelClosure1x1(this@GameDetailViewModel))
        }
    }

    // 与共享的互动状态合并后的界面状态。
    val uiState: StateFlow<GameDetailUiState> =
        combine(raw, store.states, GameDetailViewModelUiStateClosure())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), GameDetailUiState.Loading)

    /** 相关推荐，初始为空。 */
    internal val _related = MutableStateFlow<List<Game>>(emptyList())
    val related: StateFlow<List<Game>> = _related.asStateFlow()

    /** 最新游戏版本；未加载或不存在时为 null。 */
    internal val _version = MutableStateFlow<GameVersion?>(null)
    val version: StateFlow<GameVersion?> = _version.asStateFlow()

    /** 直链下载选项（本体 / 安卓包），跟随版本加载。 */
    private val _downloadOptions = MutableStateFlow(DownloadOptions())
    val downloadOptions: StateFlow<DownloadOptions> = _downloadOptions.asStateFlow()

    /** 购买进行中（购买 + 刷新版本）。 */
    var purchasing by mutableStateOf(false)
        private set

    /** 购买失败的可读原因（如余额不足），由 [clearPurchaseError] 清空。 */
    var purchaseError by mutableStateOf<String?>(null)
        private set

    fun clearPurchaseError() {
        purchaseError = null
    }

    /**
     * 购买当前版本：未登录时回调 [onNeedLogin]；
     * 已登录则购买并上报，成功后刷新版本，有权限且有直链时加载下载选项。失败写入 [purchaseError]。
     */
    fun purchase(onNeedLogin: () -> Unit = {}) {
        val id = loadedId ?: return
        val v = _version.value ?: return
        // Stops a second tap from starting a parallel purchase while one is still running.
        if (purchasing) return
        if (!authRepository.isAuthenticated.value) { onNeedLogin(); return }
        // A price that does not parse as a number is reported as null.
        val priceFtCurrency = v.currentPrice.toDoubleOrNull()
        // If the detail is not loaded yet, the id is logged as the name.
        val gameName = (raw.value as? GameDetailUiState.Success)?.game?.title ?: id
        viewModelScope.launch {
            purchasing = true
            purchaseError = null
            repository.purchase(id, v.id)
                .onSuccess {
                    analytics.logSpendVirtualCurrency(gameName, "game", priceFtCurrency)
                    val updated = repository.getLatestVersion(id)
                    _version.value = updated
                    if (updated != null && updated.hasAccess && updated.hasDirectDownload) {
                        val gid = updated.gameId.ifBlank { id }
                        loadDownloadOptions(gid, updated)
                    }
                }
                .onFailure {
                    purchaseError = it.userMessage("购买失败，请检查余额")
                }
            // Runs after either branch, so the flag is cleared on success and on failure alike.
            purchasing = false
        }
    }

    /** 加载版本文件并分档为直链选项。 */
    internal fun loadDownloadOptions(gid: String, v: GameVersion) {
        // The MOBILE check uses the game types known when this is called, not when the files
        // arrive.
        val types = (raw.value as? GameDetailUiState.Success)?.game?.types.orEmpty()
        val hasMobile = types.any { it.equals("MOBILE", ignoreCase = true) }
        viewModelScope.launch {
            // A failed file listing becomes an empty list, so `classify` can still fall back to
            // `storagePath`.
            val files = repository.listVersionFiles(gid, v.id).getOrNull().orEmpty()
            _downloadOptions.value = classify(files, v, hasMobile)
        }
    }

    /**
     * 把直链文件分档:
     * - [android]: 安卓包——仅当游戏类型含 MOBILE 时才从文件列表识别；否则为 null。
     * - [game]: 其余最大文件；为空时回退到版本主文件([GameVersion.storagePath])，
     *   但已识别出安卓包时不回退。
     */
    private fun classify(files: List<GameVersionFile>, v: GameVersion, hasMobile: Boolean): DownloadOptions {
        val android = if (hasMobile) files.firstOrNull { f ->
            val name = f.key.lowercase()
            // ".apk", "android" and "mobile" are matched on the lowercased key, "安卓" on the
            // original key; the first match wins.
            name.endsWith(".apk") || name.contains("android") || f.key.contains("安卓") || name.contains("mobile")
        } else null
        // Example with MOBILE: files a.apk (50), game.zip (900), extra.bin (100) give android
        // a.apk and game game.zip. With only a.apk, game stays null because no fallback is made.
        // Without MOBILE, an empty list and storagePath "x/y.zip" give game key "x/y.zip".
        val game = (files.filter { it != android }.maxByOrNull { it.size }
            ?: v.storagePath?.takeIf { it.isNotBlank() && android == null }?.let { GameVersionFile(key = it) })
        return DownloadOptions(game, android)
    }

    /**
     * 把 [file] 加入下载队列；[autoExtract] 原样交给 [DownloadManager]。
     */
    fun download(file: GameVersionFile, autoExtract: Boolean) {
        val success = raw.value as? GameDetailUiState.Success ?: return
        val g = success.game ?: return
        val v = _version.value ?: return
        // The key is the download URL; a blank key queues nothing.
        val url = file.key.takeIf { it.isNotBlank() } ?: return
        val vid = v.id
        val gid = v.gameId.ifBlank { g.id }
        val fn = url.substringAfterLast('/').ifBlank { v.downloadFileName }
        // 立刻在本地标记为已加入
        queuedKeys = queuedKeys + url
        downloadManager.enqueue(
            gid, vid, url,
            g.name.ifBlank { g.title }, v.version,
            fn, v.unzipCodes.orEmpty(), autoExtract,
        )
    }

    /**
     * 本地标记为已加入下载的 [GameVersionFile.key]，不等待 DownloadManager 的回显。
     */
    var queuedKeys by mutableStateOf<Set<String>>(emptySet())
        private set

    /** @param gameId 游戏 id 或 slug；按 id 加载失败时按 slug 重试。 */
    fun load(gameId: String) {
        // The check compares against the id stored after success. Calling `load` with a slug
        // loaded earlier does not match, and the game is fetched again.
        if (loadedId == gameId && raw.value is GameDetailUiState.Success) {
            return
        }
        loadedId = gameId
        // Clears per-game state right away, so nothing from the previous game shows while the new
        // one loads.
        queuedKeys = emptySet()
        _version.value = null
        _downloadOptions.value = DownloadOptions()
        viewModelScope.launch {
            // Set inside the coroutine, so the screen shows Loading only once the fetch starts.
            raw.value = GameDetailUiState.Loading
            // 先按 id 拉详情，失败再按 slug 兜底。
            val detail = runCatching { repository.getGameDetail(gameId) }
                .recoverCatching { repository.getGameDetailBySlug(gameId) }
            detail.onSuccess { g ->
                // 之后统一用真实 id。
                loadedId = g.id
                raw.value = GameDetailUiState.Success(g)
                analytics.logViewItem(g.slug, g.title, "game", null)
                launch(block = GameDetailViewModelLoadClosure1x3x1(this@GameDetailViewModel, g))
                launch(block = GameDetailViewModelLoadClosure1x3x2(this@GameDetailViewModel, g))
            }
            // Reached only when both the id lookup and the slug lookup throw.
            detail.onFailure { raw.value = GameDetailUiState.Error(it.userMessage("加载失败")) }
        }
    }

    /** 只发请求，收藏状态以 [uiState] 为准。 */
    fun toggleFavorite() {
        val g = (raw.value as? GameDetailUiState.Success)?.game ?: return
        viewModelScope.launch {
            // `runCatching` hides request failures; the UI gets no error.
            runCatching { repository.toggleFavorite(g.id) }
        }
    }

    /** 只发请求，不在本地更新状态。 */
    fun toggleLike() {
        val g = (raw.value as? GameDetailUiState.Success)?.game ?: return
        viewModelScope.launch {
            runCatching { repository.toggleLike(g.id) }
        }
    }
}
