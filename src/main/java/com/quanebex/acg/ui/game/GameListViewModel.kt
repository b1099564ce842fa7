/*
 * Backs the game list screen. The superclass pages through games using an unfiltered fetch, while
 * applyFilter stores a GameFilter and reloads with a fetch built from that filter. Searches are
 * recorded in history before they are applied as a filter. Categories for the game domain load
 * once, when the view model is created.
 */
package com.quanebex.acg.ui.game

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.data.repository.CategoryRepository
import com.quanebex.acg.data.repository.GameRepository
import com.quanebex.acg.data.search.SearchHistoryStore
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val DOMAIN = "game"

@HiltViewModel
class GameListViewModel @Inject constructor(
    private val repository: GameRepository,
    categoryRepository: CategoryRepository,
    private val searchHistoryStore: SearchHistoryStore,
    store: InteractionStore,
) : ContentListViewModel<Game>(
    store = store,
    idOf = Game::id,
    overlay = { game, state -> game.overlay(state) },
    fetch = { page -> repository.getGames(page = page) },
) {
    // Compose state, so reading code recomposes when it changes; it is only reassigned inside
    // applyFilter.
    var filter by mutableStateOf(GameFilter())
        private set

    // This must be declared above the init block, because property initializers run in order and
    // the launched load writes to it. It stays empty until the load finishes.
    private val _categories = MutableStateFlow<List<SimpleCategory>>(emptyList())
    val categories: StateFlow<List<SimpleCategory>> = _categories.asStateFlow()

    val searchHistory = searchHistoryStore.items

    fun submitSearch(q: String) {
        // Records the query as typed, before it is trimmed, and then reapplies the current filter
        // with only the keyword replaced.
        searchHistoryStore.record(q)
        applyFilter(filter.copy(keyword = q.trim()))
    }

    fun clearHistory() = searchHistoryStore.clear()

    init {
        viewModelScope.launch {
            _categories.value = categoryRepository.children(DOMAIN)
        }
    }

    fun applyFilter(f: GameFilter) {
        filter = f
        // Enum fields are sent as their value strings. A blank keyword, an isTranslated of false
        // and an empty types list all become null, so they are left out of the request. A sortDesc
        // of true gives DESC.
        reload { page ->
            repository.getGames(
                keyword = f.keyword.ifBlank { null },
                categorySlug = f.categorySlug,
                region = f.region?.value,
                isTranslated = f.isTranslated.takeIf { it }?.let { true },
                language = f.language?.value,
                quality = f.quality?.value,
                storageSize = f.storageSize?.value,
                types = f.types.map { it.value }.ifEmpty { null },
                sortField = f.sort.field,
                sortOrder = if (f.sortDesc) "DESC" else "ASC",
                page = page,
            )
        }
    }
}
