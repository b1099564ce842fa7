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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The comic reader: one chapter at a time (the repository caches viewable chapters), the chapter
 * numbers for previous/next, the next chapter's first pages prefetched, and the paywall purchase.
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

    /** Chapter numbers in order, for previous/next. */
    private val _chapterSorts = MutableStateFlow<List<Int>>(emptyList())
    val chapterSorts: StateFlow<List<Int>> = _chapterSorts.asStateFlow()

    var purchasing by mutableStateOf(false); private set
    var purchaseError by mutableStateOf<String?>(null); private set

    private var comicId: String? = null
    private var chapterNumber = 0

    fun load(comicId: String, chapterNumber: Int) {
        if (this.comicId != comicId) {
            this.comicId = comicId
            viewModelScope.launch {
                _chapterSorts.value = runCatching { repository.getChapters(comicId).map { it.chapterNumber }.sorted() }
                    .getOrDefault(emptyList())
            }
        }
        goToChapter(chapterNumber)
    }

    /** [atEnd] opens the chapter at its last page (paging back from the next chapter). */
    fun goToChapter(chapterNumber: Int, atEnd: Boolean = false) {
        val id = comicId ?: return
        this.chapterNumber = chapterNumber
        purchaseError = null
        viewModelScope.launch {
            _uiState.value = ComicReaderUiState.Loading
            runCatching { repository.getChapter(id, chapterNumber) }
                .onSuccess { chapter ->
                    _uiState.value = ComicReaderUiState.Success(chapter, atEnd)
                    if (chapter.isViewable) {
                        analytics.logReadChapter("comic", id, chapterNumber)
                        _chapterSorts.value.firstOrNull { it > chapterNumber }?.let { repository.prefetchChapter(context, id, it) }
                    }
                }
                .onFailure { _uiState.value = ComicReaderUiState.Error(it.userMessage("加载失败")) }
        }
    }

    /** Buys the comic, then reloads the chapter, which the purchase makes viewable. */
    fun purchase(onNeedLogin: () -> Unit = {}) {
        val id = comicId ?: return
        if (purchasing) return
        if (!authRepository.isAuthenticated.value) { onNeedLogin(); return }
        viewModelScope.launch {
            purchasing = true; purchaseError = null
            repository.purchase(id)
                .onSuccess { goToChapter(chapterNumber) }
                .onFailure { purchaseError = it.userMessage("购买失败，请检查余额") }
            purchasing = false
        }
    }
}
