package com.quanebex.acg.ui.anime

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.AnimeEpisode
import com.quanebex.acg.data.repository.AnimeRepository
import com.quanebex.acg.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Loading, a loaded anime, or an error message. */
sealed interface AnimeDetailUiState {
    data object Loading : AnimeDetailUiState
    data class Success(val anime: Anime) : AnimeDetailUiState
    data class Error(val message: String) : AnimeDetailUiState
}

/** Anime detail in the scheme of the comic and novel details: id-then-slug load, episodes, related, purchase, toggles. */
@HiltViewModel
class AnimeDetailViewModel @Inject constructor(
    private val repository: AnimeRepository,
    private val authRepository: AuthRepository,
    store: InteractionStore,
    private val analyticsHelper: AnalyticsHelper,
) : ViewModel() {
    private val raw = MutableStateFlow<AnimeDetailUiState>(AnimeDetailUiState.Loading)
    val uiState: StateFlow<AnimeDetailUiState> = combine(raw, store.states) { state, s ->
        if (state is AnimeDetailUiState.Success) state.copy(anime = state.anime.overlay(s[state.anime.id])) else state
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AnimeDetailUiState.Loading)

    private val _episodes = MutableStateFlow<List<AnimeEpisode>>(emptyList())
    val episodes: StateFlow<List<AnimeEpisode>> = _episodes.asStateFlow()
    private val _related = MutableStateFlow<List<Anime>>(emptyList())
    val related: StateFlow<List<Anime>> = _related.asStateFlow()

    var purchasing by mutableStateOf(false); private set
    var purchaseError by mutableStateOf<String?>(null); private set

    private var loadedId: String? = null

    fun load(animeId: String) {
        if (loadedId == animeId && raw.value is AnimeDetailUiState.Success) return
        loadedId = animeId
        viewModelScope.launch {
            raw.value = AnimeDetailUiState.Loading
            runCatching { repository.getAnimeDetail(animeId) }
                .recoverCatching { repository.getAnimeDetailBySlug(animeId) }
                .onSuccess { anime ->
                    loadedId = anime.id
                    raw.value = AnimeDetailUiState.Success(anime)
                    analyticsHelper.logViewItem(anime.slug, anime.title, "anime", null)
                    launch { _episodes.value = runCatching { repository.getEpisodes(anime.slug) }.getOrDefault(emptyList()) }
                    launch { _related.value = repository.getRelatedAnimes(anime) }
                }
                .onFailure { raw.value = AnimeDetailUiState.Error(it.userMessage("加载失败")) }
        }
    }

    /** Buys the whole anime, or one episode when [episodeNo] is set; then reloads detail and episodes. */
    fun purchase(episodeNo: Int? = null, onNeedLogin: () -> Unit = {}) {
        val id = loadedId ?: return
        if (purchasing) return
        if (!authRepository.isAuthenticated.value) { onNeedLogin(); return }
        val anime = (raw.value as? AnimeDetailUiState.Success)?.anime
        viewModelScope.launch {
            purchasing = true; purchaseError = null
            repository.purchase(id, episodeNo)
                .onSuccess {
                    analyticsHelper.logSpendVirtualCurrency(anime?.title ?: id, "anime", null)
                    runCatching { repository.getAnimeDetail(id) }.onSuccess { raw.value = AnimeDetailUiState.Success(it) }
                    anime?.let { a -> _episodes.value = runCatching { repository.getEpisodes(a.slug) }.getOrDefault(_episodes.value) }
                }
                .onFailure { purchaseError = it.userMessage("购买失败，请检查余额") }
            purchasing = false
        }
    }

    fun clearPurchaseError() { purchaseError = null }

    fun toggleFavorite() {
        val a = (raw.value as? AnimeDetailUiState.Success)?.anime ?: return
        viewModelScope.launch { runCatching { repository.toggleFavorite(a.id) } }
    }

    fun toggleLike() {
        val a = (raw.value as? AnimeDetailUiState.Success)?.anime ?: return
        viewModelScope.launch { runCatching { repository.toggleLike(a.id) } }
    }
}
