package com.quanebex.acg.ui.comic

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.ComicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * One chapter of a comic at a time, the sorted chapter numbers for the previous/next controls, and
 * the purchase behind the chapter paywall. Whether a chapter is locked or viewable is the server's
 * answer ([com.quanebex.acg.data.model.ComicChapterDetail.isLocked] / `isViewable`).
 */
@HiltViewModel
class ComicReaderViewModel @Inject constructor(
    private val repository: ComicRepository,
    private val authRepository: AuthRepository,
    @ApplicationContext private val context: Context,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    private val _uiState = MutableStateFlow<ComicReaderUiState>(ComicReaderUiState.Loading)
    val uiState: StateFlow<ComicReaderUiState> = _uiState.asStateFlow()

    private val _chapterSorts = MutableStateFlow<List<Int>>(emptyList())
    val chapterSorts: StateFlow<List<Int>> = _chapterSorts.asStateFlow()

    var purchasing by mutableStateOf(false)
        private set
    var purchaseError by mutableStateOf<String?>(null)
        private set

    private var comicId: String? = null
    /** The chapter the route asked for; a repeated load of it (recomposition) keeps the chapter shown now. */
    private var requested: Int? = null
    /**
     * The chapter last passed to show. It is reloaded after sign-in or a purchase, even if its own
     * load failed.
     */
    private var current = 0
    /**
     * The running chapter load. The next show cancels it, so only the newest load sets uiState.
     */
    private var job: Job? = null

    init {
        viewModelScope.launch {
            // After signing in from the paywall the current chapter is fetched again with the user's access.
            authRepository.isAuthenticated.drop(1).collect { isAuthed ->
                if (isAuthed && comicId != null) show(current, false)
            }
        }
    }

    fun load(comicId: String, chapterNumber: Int) {
        // The same comic and the same requested chapter return early. A chapter reached with
        // goToChapter therefore survives a repeated load call.
        if (this.comicId == comicId && requested == chapterNumber) return
        // The old comic's numbers are cleared first so they never drive navigation or prefetch for
        // the new one. If the fetch fails the list stays empty.
        if (this.comicId != comicId) {
            _chapterSorts.value = emptyList()
            viewModelScope.launch {
                runCatching { repository.getChapters(comicId) }
                    .onSuccess { list -> _chapterSorts.value = list.map { it.chapterNumber }.distinct().sorted() }
            }
        }
        this.comicId = comicId
        requested = chapterNumber
        show(chapterNumber, false)
    }

    /** Opens another chapter of the same comic; [atEnd] opens it at its last page (page mode). */
    fun goToChapter(chapter: Int, atEnd: Boolean = false) {
        // Numbers below 1 are ignored; there is no upper bound here.
        if (chapter < 1 || comicId == null) return
        purchaseError = null
        show(chapter, atEnd)
    }

    /** Buys the comic shown; a signed-out reader is sent to sign in first. */
    fun purchase(onNeedLogin: () -> Unit = {}) {
        val id = comicId ?: return
        // A purchase already running makes this a no-op.
        if (purchasing) return
        if (!authRepository.isAuthenticated.value) {
            // No purchase is attempted; after sign-in the collector in init reloads the current
            // chapter.
            onNeedLogin()
            return
        }
        viewModelScope.launch {
            purchasing = true
            purchaseError = null
            repository.purchase(id)
                .onSuccess {
                    analytics.logSpendVirtualCurrency(itemName = id, contentType = "comic", value = null)
                    // Locked chapters are never cached, so this fetches the chapter with the new access.
                    show(current, false)
                }
                .onFailure { purchaseError = it.userMessage("购买失败，请检查余额") }
            // Reached after success or failure, so the purchase button is re-enabled either way.
            purchasing = false
        }
    }

    private fun show(chapterNumber: Int, atEnd: Boolean) {
        val id = comicId ?: return
        // current is set before the fetch, so later reloads target this chapter.
        current = chapterNumber
        job?.cancel()
        job = viewModelScope.launch {
            // Loading replaces the shown chapter on every call, including reloads after sign-in or
            // a purchase.
            _uiState.value = ComicReaderUiState.Loading
            runCatching { repository.getChapter(id, chapterNumber) }
                .onSuccess { chapter ->
                    _uiState.value = ComicReaderUiState.Success(chapter, openAtEnd = atEnd)
                    // Read logging and prefetch happen only for chapters that can be read:
                    // unlocked ones, or locked but viewable ones.
                    if (!chapter.isLocked || chapter.isViewable) {
                        analytics.logReadChapter("comic", id, chapterNumber)
                        // With no sorted list yet, the next chapter is guessed as this one plus 1.
                        // Otherwise it is the smallest number above this one, or null at the end.
                        // With [1, 2, 5]: at 2 the next is 5, at 5 there is none.
                        val next = _chapterSorts.value.let { s -> if (s.isEmpty()) chapterNumber + 1 else s.firstOrNull { it > chapterNumber } }
                        // The prefetch is a child of job, so a newer show cancels it along with
                        // the load.
                        if (next != null) launch { repository.prefetchChapter(context, id, next) }
                    }
                }
                // A load cancelled by a newer one leaves the state to the newer load.
                .onFailure { if (it !is CancellationException) _uiState.value = ComicReaderUiState.Error(it.userMessage("加载失败")) }
        }
    }
}
