/*
 * ViewModel behind a novel detail screen: it loads one novel by id or slug, then that novel's
 * chapters and related novels, and handles purchasing, favorite and like toggles and
 * reading-history records. load must run first, because purchase, recordReading and the toggles
 * act only once raw holds a Success state or loadedId is set. Chapters are fetched again after a
 * successful purchase and whenever login state changes.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.model.NovelChapter
import com.quanebex.acg.data.model.ReadingType
import com.quanebex.acg.data.reading.ReadingHistoryStore
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.NovelRepository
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
class NovelDetailViewModel @Inject constructor(
    private val repository: NovelRepository,
    private val authRepository: AuthRepository,
    private val historyStore: ReadingHistoryStore,
    store: InteractionStore,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    private val raw = MutableStateFlow<NovelDetailUiState>(NovelDetailUiState.Loading)
    /**
     * Values from store.states are discarded and only raw's state is passed on. combine emits
     * nothing until both flows have emitted, and sharing stops five seconds after the last
     * collector leaves.
     */
    val uiState: StateFlow<NovelDetailUiState> = combine(raw, store.states) { state, _ -> state }.stateIn(viewModelScope,
        SharingStarted.WhileSubscribed(5_000), NovelDetailUiState.Loading)

    private val _related = MutableStateFlow<List<Novel>>(emptyList())
    val related: StateFlow<List<Novel>> = _related.asStateFlow()

    /** 章节列表。*/
    private val _chapters = MutableStateFlow<List<NovelChapter>>(emptyList())
    val chapters: StateFlow<List<NovelChapter>> = _chapters.asStateFlow()

    /** 当前加载的小说 id。*/
    private var loadedId: String? = null

    /** 购买进行中标记，防止重复购买。*/
    var purchasing by mutableStateOf(false); private set

    /** 购买报错信息。*/
    var purchaseError by mutableStateOf<String?>(null); private set

    fun load(novelId: String) {
        // A repeat call is skipped only when the same id already loaded successfully. For example,
        // load("abc") with a slug sets loadedId to "abc", then success replaces it with the real
        // id such as "42", so a second load("abc") fetches again.
        if (loadedId == novelId && raw.value is NovelDetailUiState.Success) return
        loadedId = novelId
        viewModelScope.launch {
            raw.value = NovelDetailUiState.Loading
            // The id lookup is tried first, and any failure falls back to a slug lookup. If both
            // fail, the slug lookup's exception becomes the Error message.
            val result = runCatching { repository.getNovelDetail(novelId) }
                .recoverCatching { repository.getNovelDetailBySlug(novelId) }
            result.onSuccess {
                // 入参可能是 slug，改用详情中的真实 id。
                loadedId = it.id
                raw.value = NovelDetailUiState.Success(it)
                analytics.logViewItem(it.slug, it.title, "novel", it.currentPrice.toDoubleOrNull())
                // Chapters and related novels load in parallel child coroutines. A chapter failure
                // clears the list to empty, while a related failure keeps the previous list; the
                // novel itself is filtered out of related.
                launch { _chapters.value = runCatching { repository.getChapters(it.id) }.getOrDefault(emptyList()) }
                launch {
                    repository.getRelated(it.id, limit = 12)
                        .onSuccess { res -> _related.value = res.filter { r -> r.id != it.id } }
                }
            }.onFailure { e -> raw.value = NovelDetailUiState.Error(e.userMessage("加载失败")) }
        }
    }

    /** 解锁收费章。成功后刷新详情与章节列表。*/
    fun purchase(onNeedLogin: () -> Unit = {}) {
        val id = loadedId ?: return
        if (purchasing) return
        // The guards run in order: no loaded id, a purchase already running, then a login check
        // that calls onNeedLogin instead of buying.
        if (!authRepository.isAuthenticated.value) { onNeedLogin(); return }
        // 在 launch 前取当前已加载的小说，供统计使用。
        val novelName = (raw.value as? NovelDetailUiState.Success)?.novel?.title
        val novelPrice = (raw.value as? NovelDetailUiState.Success)?.novel?.currentPrice
        viewModelScope.launch {
            purchasing = true; purchaseError = null
            repository.purchase(id).onSuccess {
                // 购买成功 → spend_virtual_currency。name=小说名，item_category=novel，value=金额。
                analytics.logSpendVirtualCurrency(itemName = novelName ?: id, contentType = "novel", value = novelPrice?.toDoubleOrNull())
                // If the refresh fails, the older Success state stays in place.
                runCatching { repository.getNovelDetail(id) }.onSuccess { fresh -> raw.value = NovelDetailUiState.Success(fresh) }
                _chapters.value = runCatching { repository.getChapters(id) }.getOrDefault(emptyList())
            }.onFailure {
                purchaseError = it.userMessage("购买失败，请检查余额")
            }
            // The flag is reset after both success and failure.
            purchasing = false
        }
    }

    fun clearPurchaseError() { purchaseError = null }

    init {
        // 登录态变化时重载章节列表；drop(1) 跳过当前值。
        viewModelScope.launch {
            // This does nothing until load has set loadedId, and a fetch failure clears the list.
            authRepository.isAuthenticated.drop(1).collect { loadedId?.let { _chapters.value = runCatching { repository.getChapters(it) }.getOrDefault(emptyList()) } }
        }
    }

    /** 记录阅读章节到阅读历史。*/
    fun recordReading(chapterNumber: Int) {
        val novel = (raw.value as? NovelDetailUiState.Success)?.novel ?: return
        // The title is matched by sort rather than list index, and is empty when no chapter
        // matches.
        val subtitle = _chapters.value.firstOrNull { it.sort == chapterNumber }?.title.orEmpty()
        historyStore.record(
            ReadingType.NOVEL, novel.id, novel.slug, novel.title, novel.cover,
            chapterNumber = chapterNumber, chapterTitle = subtitle, timestamp = System.currentTimeMillis(),
        )
    }

    fun toggleFavorite() {
        val current = raw.value as? NovelDetailUiState.Success ?: return
        // 无乐观更新。
        viewModelScope.launch { runCatching { repository.toggleFavorite(current.novel.id) } }
    }

    fun toggleLike() {
        val current = raw.value as? NovelDetailUiState.Success ?: return
        // 无乐观更新。
        viewModelScope.launch { runCatching { repository.toggleLike(current.novel.id) } }
    }
}
