/*
 * Keeps the novel list screen's state on top of ContentListViewModel, which gets the interaction
 * store, an id getter, an overlay step and an unfiltered first fetch. The current NovelFilter
 * lives in Compose state. applyFilter replaces it and reloads through a fetch built from that
 * filter. Categories load once, at creation, for the novel domain.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.data.repository.CategoryRepository
import com.quanebex.acg.data.repository.NovelRepository
import com.quanebex.acg.data.search.SearchHistoryStore
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val DOMAIN = "novel"

class NovelListViewModel @Inject constructor(
  private val repository: NovelRepository,
  categoryRepository: CategoryRepository,
  private val searchHistoryStore: SearchHistoryStore,
  store: InteractionStore,
) : ContentListViewModel<Novel>(
  store = store,
  idOf = { it.id },
  overlay = { item, s -> item.overlay(s) },
  fetch = { page -> repository.getNovels(page = page) },
) {

  var filter by mutableStateOf(NovelFilter())
    private set

  private val _categories = MutableStateFlow<List<SimpleCategory>>(emptyList())
  val categories: StateFlow<List<SimpleCategory>> = _categories.asStateFlow()

  val searchHistory: StateFlow<List<String>> = searchHistoryStore.items

  init {
    viewModelScope.launch {
      // This runs once per instance, and categories stay an empty list until the call returns.
      _categories.value = categoryRepository.children(DOMAIN)
    }
  }

  fun submitSearch(q: String) {
    searchHistoryStore.record(q)
    // record gets q as typed, but the keyword is trimmed, so "  a b " searches "a b".
    applyFilter(filter.copy(keyword = q.trim()))
  }

  fun clearHistory() = searchHistoryStore.clear()

  fun applyFilter(f: NovelFilter) {
    filter = f
    // A blank keyword becomes null, so no empty keyword is sent to the repository. sortDesc true
    // sends "DESC" and false sends "ASC".
    reload { page ->
      repository.getNovels(
        keyword    = f.keyword?.ifBlank { null },
        categorySlug = f.categorySlug,
        completion = f.completion.value,
        sortField  = f.sort.field,
        sortOrder  = if (f.sortDesc) "DESC" else "ASC",
        page       = page,
      )
    }
  }
}
