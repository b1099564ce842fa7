package com.quanebex.acg.ui.novel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.NovelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The novel reader: one chapter at a time (its prev/next numbers come with it) and the paywall
 * purchase, in the scheme of the comic reader.
 */
@HiltViewModel
class NovelReaderViewModel @Inject constructor(
    private val repository: NovelRepository,
    private val authRepository: AuthRepository,
    private val analytics: AnalyticsHelper,
) : ViewModel() {
    private val _uiState = MutableStateFlow<NovelReaderUiState>(NovelReaderUiState.Loading)
    val uiState: StateFlow<NovelReaderUiState> = _uiState.asStateFlow()

    var purchasing by mutableStateOf(false); private set
    var purchaseError by mutableStateOf<String?>(null); private set

    private var novelId: String? = null
    private var chapterNumber = 0

    fun load(novelId: String, chapterNumber: Int) {
        this.novelId = novelId
        goToChapter(chapterNumber)
    }

    /** [atEnd] opens the chapter at its end (paging back from the next chapter). */
    fun goToChapter(chapterNumber: Int, atEnd: Boolean = false) {
        val id = novelId ?: return
        this.chapterNumber = chapterNumber
        purchaseError = null
        viewModelScope.launch {
            _uiState.value = NovelReaderUiState.Loading
            runCatching { repository.getChapter(id, chapterNumber) }
                .onSuccess { chapter ->
                    _uiState.value = NovelReaderUiState.Success(chapter, atEnd)
                    if (chapter.isViewable) analytics.logReadChapter("novel", id, chapterNumber)
                }
                .onFailure { _uiState.value = NovelReaderUiState.Error(it.userMessage("加载失败")) }
        }
    }

    /** Buys the novel, then reloads the chapter, which the purchase makes viewable. */
    fun purchase(onNeedLogin: () -> Unit = {}) {
        val id = novelId ?: return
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
