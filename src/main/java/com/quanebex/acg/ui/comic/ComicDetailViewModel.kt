/*
 * Drives a comic detail screen by fetching a comic, publishing Loading, Success or Error into a
 * private flow, and exposing that flow merged with the interaction store's states as uiState.
 * After a successful fetch, load starts two more coroutines for related comics and chapters.
 * loadedId links the pieces: load sets it, the auth listener clears it to force a reload, and
 * purchase needs it. Reading history, favorite and like act only on a comic already in the Success
 * state.
 */
package com.quanebex.acg.ui.comic

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.ComicChapterDetail
import com.quanebex.acg.data.model.ReadingType
import com.quanebex.acg.data.reading.ReadingHistoryStore
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.ComicRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ComicDetailViewModel @Inject constructor(
    internal val repository: ComicRepository,
    private val authRepository: AuthRepository,
    private val historyStore: ReadingHistoryStore,
    store: InteractionStore,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    /**
     * Holds the unmerged fetch result; uiState is derived from it, and purchase and the other
     * actions read the comic from it.
     */
    private val raw = MutableStateFlow<ComicDetailUiState>(ComicDetailUiState.Loading)

    /**
     * The interaction store's state for this comic's id is overlaid on the fetched comic; ids
     * absent from the store keep the server values. Non-success states pass through unchanged.
     */
    val uiState: StateFlow<ComicDetailUiState> =
        combine(raw, store.states, ComicDetailViewModelUiStateClosure())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ComicDetailUiState.Loading)

    internal val _related = MutableStateFlow<List<Comic>>(emptyList())
    val related: StateFlow<List<Comic>> = _related.asStateFlow()

    internal val _chapters = MutableStateFlow<List<ComicChapterDetail>>(emptyList())
    val chapters: StateFlow<List<ComicChapterDetail>> = _chapters.asStateFlow()

    var purchasing by mutableStateOf(false)
        private set
    var purchaseError by mutableStateOf<String?>(null)
        private set

    /**
     * Set to the requested key before fetching and replaced with comic.id on success, so a slug
     * request ends up stored as the real id.
     */
    internal var loadedId: String? = null

    init {
        viewModelScope.launch {
            // drop(1) skips the value delivered on subscription, so only later changes matter; on
            // becoming authenticated, loadedId is cleared first so the skip check in load does not
            // return early for the same comic.
            authRepository.isAuthenticated.drop(1).collect { isAuthed ->
                if (isAuthed) loadedId?.let { loadedId = null; load(it) }
            }
        }
    }

    fun purchase(onNeedLogin: () -> Unit = {}) {
        val id = loadedId ?: return
        // Ignored while an earlier purchase coroutine is still running.
        if (purchasing) return
        if (!authRepository.isAuthenticated.value) {
            onNeedLogin()
            return
        }
        // Captured before launching so analytics can use it; when the state is not Success, the
        // item name falls back to the id and the value is null.
        val comic = (raw.value as? ComicDetailUiState.Success)?.comic
        viewModelScope.launch {
            purchasing = true
            purchaseError = null
            // A failure stores a user-facing message, with a default Chinese fallback, for the
            // screen to show until clearPurchaseError.
            repository.purchase(id)
                .onSuccess {
                    analytics.logSpendVirtualCurrency(
                        itemName = comic?.title ?: id,
                        contentType = "comic",
                        value = comic?.currentPrice?.toDoubleOrNull(),
                    )
                    // Refetches detail and chapters so newly unlocked content appears; a failed
                    // detail refetch keeps the previous Success state, and a failed chapter fetch
                    // empties the list.
                    runCatching { repository.getComicDetail(id) }
                        .onSuccess { raw.value = ComicDetailUiState.Success(it) }
                    _chapters.value = runCatching { repository.getChapters(id) }.getOrElse { emptyList() }
                }
                .onFailure { purchaseError = it.userMessage("购买失败，请检查余额") }
            // Reset after either outcome so further purchases are allowed.
            purchasing = false
        }
    }

    /**
     * Clears the message set by a failed purchase.
     */
    fun clearPurchaseError() { purchaseError = null }

    fun load(comicId: String) {
        // Skip reloading a comic that is already loaded
        if (loadedId == comicId && raw.value is ComicDetailUiState.Success) return

        // Set before the coroutine starts, so purchase and the auth listener see the requested key
        // even while still Loading.
        loadedId = comicId
        viewModelScope.launch {
            raw.value = ComicDetailUiState.Loading
            // Tries the key as an id, then as a slug; for example, load("my-slug") fails the id
            // lookup, succeeds by slug, and loadedId becomes that comic's id.
            runCatching { repository.getComicDetail(comicId) }
                .recoverCatching { repository.getComicDetailBySlug(comicId) }
                .onSuccess { comic ->
                    loadedId = comic.id
                    raw.value = ComicDetailUiState.Success(comic)
                    analytics.logViewItem(
                        itemId = comic.slug,
                        itemName = comic.title,
                        itemCategory = "comic",
                        value = comic.currentPrice.toDoubleOrNull(),
                    )
                    // Related comics and chapters load independently; a failure yields an empty
                    // list and does not affect the detail state.
                    launch(block = ComicDetailViewModelLoadClosure1x3x1(this@ComicDetailViewModel, comic))
                    launch(block = ComicDetailViewModelLoadClosure1x3x2(this@ComicDetailViewModel, comic))
                }
                .onFailure { raw.value = ComicDetailUiState.Error(it.userMessage("加载失败")) }
        }
    }

    fun recordReading(chapterNumber: Int) {
        val c = (raw.value as? ComicDetailUiState.Success)?.comic ?: return
        // The chapter title is empty when chapters have not loaded or the number is absent from
        // the list.
        val cd = _chapters.value.firstOrNull { it.chapterNumber == chapterNumber }
        historyStore.record(
            type = ReadingType.COMIC,
            contentId = c.id,
            slug = c.slug,
            title = c.title,
            cover = c.cover,
            chapterNumber = chapterNumber,
            chapterTitle = cd?.title ?: "",
            timestamp = System.currentTimeMillis(),
        )
    }

    fun toggleFavorite() {
        val c = (raw.value as? ComicDetailUiState.Success)?.comic ?: return
        // Any exception is caught and dropped, and raw is not changed here.
        viewModelScope.launch { runCatching { repository.toggleFavorite(c.id) } }
    }

    fun toggleLike() {
        val c = (raw.value as? ComicDetailUiState.Success)?.comic ?: return
        // Like toggleFavorite, the Result is discarded, so a failed toggle is silent.
        viewModelScope.launch { runCatching { repository.toggleLike(c.id) } }
    }
}
