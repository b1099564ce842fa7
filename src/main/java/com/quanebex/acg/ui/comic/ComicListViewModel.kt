/*
 * Holds the comic list screen's state on top of ContentListViewModel, which is given the id
 * getter, the interaction overlay and a fetch that asks for pages with no filter. The current
 * ComicFilter lives in Compose state, and applyFilter stores it and calls reload with a fetch that
 * turns each filter field into a repository argument. Categories for the comic domain load once,
 * when the view model is built, and search history is read straight from its store.
 */
package com.quanebex.acg.ui.comic

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.data.repository.CategoryRepository
import com.quanebex.acg.data.repository.ComicRepository
import com.quanebex.acg.data.search.SearchHistoryStore
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val DOMAIN = "comic"

@HiltViewModel
class ComicListViewModel @Inject constructor(
    private val repository: ComicRepository,
    categoryRepository: CategoryRepository,
    private val searchHistoryStore: SearchHistoryStore,
    store: InteractionStore,
) : ContentListViewModel<Comic>(
    store = store,
    idOf = Comic::id,
    overlay = { comic, s -> comic.overlay(s) },
    fetch = { page ->
        repository.getComics(
            page = page,
        )
    },
) {

    var filter by mutableStateOf(ComicFilter())
        private set

    private val _categories = MutableStateFlow<List<SimpleCategory>>(emptyList())
    val categories = _categories.asStateFlow()
    val searchHistory: StateFlow<List<String>> = searchHistoryStore.items

    init {
        viewModelScope.launch {
            // Until this call returns, categories stays an empty list.
            _categories.value = categoryRepository.children(DOMAIN)
        }
    }

    fun submitSearch(q: String) {
        searchHistoryStore.record(q)
        // History records q as typed, but the filter keeps q.trim(), so "  x " is searched as "x".
        applyFilter(filter.copy(keyword = q.trim()))
    }

    fun clearHistory() = searchHistoryStore.clear()

    fun applyFilter(f: ComicFilter) {
        filter = f
        // Each page request carries the filter: sortDesc becomes "DESC" or "ASC", a blank keyword
        // is sent as null, and comicType is sent as its value or null.
        reload { page ->
            repository.getComics(
                page = page,
                categorySlug = f.categorySlug,
                sortField = f.sort.field,
                sortOrder = if (f.sortDesc) "DESC" else "ASC",
                keyword = f.keyword.ifBlank { null },
                comicType = f.comicType?.value,
                isCompleted = f.completion.value,
                is3D = f.is3D,
                isColor = f.isColor,
            )
        }
    }
}
