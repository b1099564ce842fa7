package com.quanebex.acg.ui.novel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.model.NovelChapter
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.NovelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * One chapter of a novel at a time (its neighbours come with it as prevChapter / nextChapter), the
 * chapter list for the drawer, and the purchase behind a locked chapter. Whether a chapter is
 * locked or viewable is the server's answer.
 */
@HiltViewModel
class NovelReaderViewModel @Inject constructor(
    private val repository: NovelRepository,
    private val authRepository: AuthRepository,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    private val _uiState = MutableStateFlow<NovelReaderUiState>(NovelReaderUiState.Loading)
    val uiState: StateFlow<NovelReaderUiState> = _uiState.asStateFlow()

    private val _chapters = MutableStateFlow<List<NovelChapter>>(emptyList())
    val chapters: StateFlow<List<NovelChapter>> = _chapters.asStateFlow()

    var purchasing by mutableStateOf(false)
        private set
    var purchaseError by mutableStateOf<String?>(null)
        private set

    private var novelId: String? = null
    /** The chapter the route asked for; a repeated load of it (recomposition) keeps the chapter shown now. */
    private var requested: Int? = null
    private var current = 0
    private var job: Job? = null

    init {
        viewModelScope.launch {
            // After signing in from the paywall the current chapter is fetched again with the user's access.
            authRepository.isAuthenticated.drop(1).collect { isAuthed ->
                if (isAuthed && novelId != null) show(current, false)
            }
        }
    }

    fun load(novelId: String, chapterNumber: Int) {
        if (this.novelId == novelId && requested == chapterNumber) return
        if (this.novelId != novelId) {
            _chapters.value = emptyList()
            viewModelScope.launch {
                runCatching { repository.getChapters(novelId) }.onSuccess { _chapters.value = it }
            }
        }
        this.novelId = novelId
        requested = chapterNumber
        show(chapterNumber, false)
    }

    /** Opens another chapter of the same novel; [atEnd] opens it scrolled to its end. */
    fun goToChapter(chapter: Int, atEnd: Boolean = false) {
        if (chapter < 1 || novelId == null) return
        purchaseError = null
        show(chapter, atEnd)
    }

    /** Buys the novel shown; a signed-out reader is sent to sign in first. */
    fun purchase(onNeedLogin: () -> Unit = {}) {
        val id = novelId ?: return
        if (purchasing) return
        if (!authRepository.isAuthenticated.value) {
            onNeedLogin()
            return
        }
        viewModelScope.launch {
            purchasing = true
            purchaseError = null
            repository.purchase(id)
                .onSuccess {
                    analytics.logSpendVirtualCurrency(itemName = id, contentType = "novel", value = null)
                    show(current, false)
                }
                .onFailure { purchaseError = it.userMessage("购买失败，请检查余额") }
            purchasing = false
        }
    }

    private fun show(chapterNumber: Int, atEnd: Boolean) {
        val id = novelId ?: return
        current = chapterNumber
        job?.cancel()
        job = viewModelScope.launch {
            _uiState.value = NovelReaderUiState.Loading
            runCatching { repository.getChapter(id, chapterNumber) }
                .onSuccess { chapter ->
                    _uiState.value = NovelReaderUiState.Success(chapter, openAtEnd = atEnd)
                    if (!chapter.isLocked || chapter.isViewable) analytics.logReadChapter("novel", id, chapterNumber)
                }
                // A load cancelled by a newer one leaves the state to the newer load.
                .onFailure { if (it !is CancellationException) _uiState.value = NovelReaderUiState.Error(it.userMessage("加载失败")) }
        }
    }
}
