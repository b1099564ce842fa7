/*
 * Runs the anime list on top of ContentListViewModel, which starts from an unfiltered getAnimes
 * fetch and overlays interaction state by anime id. applyFilter stores the new filter and reloads
 * with a fetch built from it, and submitSearch records the query before doing the same. Categories
 * load once at creation; search history comes straight from its store.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.data.repository.AnimeRepository
import com.quanebex.acg.data.repository.CategoryRepository
import com.quanebex.acg.data.search.SearchHistoryStore
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Names the category tree whose children fill the filter panel.
 */
private const val DOMAIN = "anime"

/** The anime list with filters, search history and categories, as the game, comic and novel lists. */
@HiltViewModel
class AnimeListViewModel @Inject constructor(
    private val repository: AnimeRepository,
    categoryRepository: CategoryRepository,
    private val searchHistoryStore: SearchHistoryStore,
    store: InteractionStore,
) : ContentListViewModel<Anime>(
    store = store,
    idOf = Anime::id,
    overlay = { anime, s -> anime.overlay(s) },
    fetch = { page -> repository.getAnimes(page = page) },
) {

    // Read by the screen; changed only by applyFilter, which always reloads with it.
    var filter by mutableStateOf(AnimeFilter())
        private set

    private val _categories = MutableStateFlow<List<SimpleCategory>>(emptyList())
    val categories: StateFlow<List<SimpleCategory>> = _categories.asStateFlow()
    val searchHistory: StateFlow<List<String>> = searchHistoryStore.items

    init {
        viewModelScope.launch {
            _categories.value = categoryRepository.children(DOMAIN)
        }
    }

    fun submitSearch(q: String) {
        // The query is recorded as typed, but the filter gets it trimmed.
        searchHistoryStore.record(q)
        applyFilter(filter.copy(keyword = q.trim()))
    }

    fun clearHistory() = searchHistoryStore.clear()

    fun applyFilter(f: AnimeFilter) {
        filter = f
        // The lambda captures f, so pages it fetches use these settings; a blank keyword is sent
        // as null and sortDesc picks DESC or ASC.
        reload { page ->
            repository.getAnimes(
                keyword = f.keyword.ifBlank { null },
                categorySlug = f.categorySlug,
                isCompleted = f.isCompleted,
                year = f.year,
                sortField = f.sort.field,
                sortOrder = if (f.sortDesc) "DESC" else "ASC",
                page = page,
            )
        }
    }
}
