/*
 * Runs the search screen: the query text and selected tab are Compose state, and results go out as
 * a SearchUiState through a read-only StateFlow. search() logs the trimmed query and starts at
 * page 1, while goToPage() moves only within a shown Success. Both go through searchAt, which
 * cancels the running search before launching a new one, so each new request stops the one before
 * it. The tab picks which repository is queried, and a tab change re-runs any non-blank query.
 */
package com.quanebex.acg.ui.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.AnimeRepository
import com.quanebex.acg.data.repository.ComicRepository
import com.quanebex.acg.data.repository.GameRepository
import com.quanebex.acg.data.repository.NovelRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val gameRepo: GameRepository,
    private val novelRepo: NovelRepository,
    private val comicRepo: ComicRepository,
    private val animeRepo: AnimeRepository,
    private val analytics: AnalyticsHelper
) : ViewModel() {

    /**
     * The same page size is passed to every repository search.
     */
    private companion object {
        /** 每页条数 */
        const val PAGE_SIZE = 10
    }

    var query by mutableStateOf("")
        private set

    var tab by mutableIntStateOf(0)
        private set

    private val _uiState = MutableStateFlow<SearchUiState>(SearchUiState.Idle)
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    /**
     * Keeps the running search so the next searchAt call can cancel it.
     */
    private var searchJob: Job? = null

    fun onQueryChange(q: String) { query = q }

    fun onTabChange(t: Int) {
        if (t != tab) {
            tab = t
            // A blank query leaves the current state as it is.
            if (query.isNotBlank()) search()
        }
    }

    fun search() {
        val q = query.trim()
        if (q.isEmpty()) {
            _uiState.value = SearchUiState.Idle
            return
        }
        analytics.logSearch(q)
        searchAt(1)
    }

    fun goToPage(page: Int) {
        val current = _uiState.value
        // Paging works only from Success: on page 2 of 5, goToPage(6) or goToPage(2) does nothing,
        // and Loading, Empty or Error ignore every page.
        if (current is SearchUiState.Success && page in 1..current.totalPages && page != current.page) {
            searchAt(page)
        }
    }

    private fun searchAt(page: Int) {
        // The query is read again when the search starts, not stored with the results.
        val q = query.trim()
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _uiState.value = SearchUiState.Loading
            runCatching {
                // Tab 0 is games, 1 novels, 2 comics, and any other value falls through to anime.
                when (tab) {
                    0 -> {
                        val r = gameRepo.searchGames(q, page, PAGE_SIZE)
                        r.items.map { SearchItem.GameItem(it) } to r.totalPages
                    }
                    1 -> {
                        val r = novelRepo.searchNovels(q, page, PAGE_SIZE)
                        r.items.map { SearchItem.NovelItem(it) } to r.totalPages
                    }
                    2 -> {
                        val r = comicRepo.searchComics(q, page, PAGE_SIZE)
                        r.items.map { SearchItem.ComicItem(it) } to r.totalPages
                    }
                    else -> {
                        val r = animeRepo.searchAnimes(q, page, PAGE_SIZE)
                        r.items.map { SearchItem.AnimeItem(it) } to r.totalPages
                    }
                }
            }.onSuccess { (items, totalPages) ->
                _uiState.value = if (items.isNotEmpty()) {
                    SearchUiState.Success(items, page, totalPages)
                } else {
                    SearchUiState.Empty
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                _uiState.value = SearchUiState.Error(e.userMessage("搜索失败"))
            }
        }
    }
}
