/*
 * Loads one anime for a detail screen and exposes it, its episodes and its related animes as
 * flows, with purchase progress as Compose state. load fetches into the private raw flow, and
 * uiState lays the interaction store's per-id state over any Success before the screen sees it.
 * loadedId ties the calls together: load sets it, purchase needs it, and a later sign-in clears it
 * and calls load again. toggleFavorite and toggleLike act only once an anime has loaded.
 */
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
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Anime detail: the anime (by id or slug), its episodes and related animes, favorite, like and purchase. */
@HiltViewModel
class AnimeDetailViewModel @Inject constructor(
    private val repository: AnimeRepository,
    private val authRepository: AuthRepository,
    store: InteractionStore,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    /**
     * Holds the fetched result before the overlay; only this class writes it, so a Success here
     * carries the server's values.
     */
    private val raw = MutableStateFlow<AnimeDetailUiState>(AnimeDetailUiState.Loading)

    /** The interaction store's state for the anime's id is laid over the fetched anime. */
    val uiState: StateFlow<AnimeDetailUiState> =
        combine(raw, store.states) { state, s ->
            if (state is AnimeDetailUiState.Success) state.copy(anime = state.anime.overlay(s[state.anime.id])) else state
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AnimeDetailUiState.Loading)

    /**
     * Empty until a load succeeds; a failed episode fetch sets it to an empty list instead of
     * failing the screen.
     */
    private val _episodes = MutableStateFlow<List<AnimeEpisode>>(emptyList())
    val episodes: StateFlow<List<AnimeEpisode>> = _episodes.asStateFlow()

    private val _related = MutableStateFlow<List<Anime>>(emptyList())
    val related: StateFlow<List<Anime>> = _related.asStateFlow()

    /**
     * True from the start of a purchase request until the request and any refetch finish; purchase
     * returns early while it is set.
     */
    var purchasing by mutableStateOf(false)
        private set
    var purchaseError by mutableStateOf<String?>(null)
        private set

    /**
     * The argument last passed to load, replaced by the anime's real id once a lookup succeeds, so
     * purchase and the sign-in reload use the id even when a slug was given.
     */
    private var loadedId: String? = null

    init {
        // drop(1) skips the value current at start, so only a later change acts; clearing loadedId
        // first makes load's early-return guard miss.
        viewModelScope.launch {
            // A later sign-in reloads the anime so its per-user fields (access, favorite, like) are fresh.
            authRepository.isAuthenticated.drop(1).collect { isAuthed ->
                if (isAuthed) loadedId?.let { loadedId = null; load(it) }
            }
        }
    }

    fun load(animeId: String) {
        // A repeat call for the anime already shown returns early; after an Error or while still
        // Loading it fetches again. Example: load("x") twice after success fetches once.
        if (loadedId == animeId && raw.value is AnimeDetailUiState.Success) return
        loadedId = animeId
        viewModelScope.launch {
            raw.value = AnimeDetailUiState.Loading
            // The argument may be an id or a slug: a failed id lookup retries as a slug.
            runCatching { repository.getAnimeDetail(animeId) }
                .recoverCatching { repository.getAnimeDetailBySlug(animeId) }
                .onSuccess { anime ->
                    loadedId = anime.id
                    raw.value = AnimeDetailUiState.Success(anime)
                    // The price string becomes a null value when it does not parse as a number.
                    analytics.logViewItem(anime.slug, anime.title, "anime", anime.currentPrice.toDoubleOrNull())
                    // Episodes and related animes load in child coroutines, so neither waits on
                    // the other, and the Success is already shown before both start.
                    launch { _episodes.value = runCatching { repository.getEpisodes(anime.slug) }.getOrDefault(emptyList()) }
                    launch { _related.value = repository.getRelatedAnimes(anime) }
                }
                .onFailure { raw.value = AnimeDetailUiState.Error(it.userMessage("加载失败")) }
        }
    }

    /** Buys the whole anime, or one episode when [episodeNo] is given; the server decides the price and access. */
    fun purchase(episodeNo: Int? = null, onNeedLogin: () -> Unit = {}) {
        // Nothing to buy until load has set an id; a call while a purchase runs is ignored.
        val id = loadedId ?: return
        if (purchasing) return
        if (!authRepository.isAuthenticated.value) {
            onNeedLogin()
            return
        }
        // Captured before launching so the analytics call has a title and price; if the state is
        // not Success it is null and the id is used as the item name.
        val anime = (raw.value as? AnimeDetailUiState.Success)?.anime
        viewModelScope.launch {
            purchasing = true
            purchaseError = null
            repository.purchase(id, episodeNo)
                .onSuccess {
                    analytics.logSpendVirtualCurrency(
                        itemName = anime?.title ?: id,
                        contentType = "anime",
                        value = anime?.currentPrice?.toDoubleOrNull(),
                    )
                    // The refetched detail carries the server's new access flags; a failed refetch keeps the old state.
                    runCatching { repository.getAnimeDetail(id) }
                        .onSuccess { raw.value = AnimeDetailUiState.Success(it) }
                }
                .onFailure { purchaseError = it.userMessage("购买失败，请检查余额") }
            // Runs after either branch, so the flag clears on success and on failure.
            purchasing = false
        }
    }

    fun clearPurchaseError() { purchaseError = null }

    fun toggleFavorite() {
        // Does nothing until an anime has loaded; a thrown failure of the toggle is caught and
        // dropped.
        val a = (raw.value as? AnimeDetailUiState.Success)?.anime ?: return
        viewModelScope.launch { runCatching { repository.toggleFavorite(a.id) } }
    }

    fun toggleLike() {
        // Same guard and error handling as toggleFavorite.
        val a = (raw.value as? AnimeDetailUiState.Success)?.anime ?: return
        viewModelScope.launch { runCatching { repository.toggleLike(a.id) } }
    }
}
