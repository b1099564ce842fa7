package com.quanebex.acg.ui.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.interaction.InteractionState
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.PagedResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Shared paging/refresh/merge core for list screens. Fetches a
 * [PagedResult], overlays live per-item interaction state, and runs
 * pull-to-refresh / infinite scroll; the item type and the overlay
 * function are injected.
 *
 * @param idOf stable key for de-duplicating appended pages.
 * @param overlay merges live [InteractionState] onto a fetched item.
 * @param fetch loads one page; subclasses can swap it via [reload].
 * @param keep optional post-filter applied after the overlay.
 */
abstract class ContentListViewModel<T : Any>(
    store: InteractionStore,
    private val idOf: (T) -> String,
    private val overlay: (T, InteractionState?) -> T,
    private var fetch: suspend (page: Int) -> PagedResult<T>,
    private val keep: (T) -> Boolean = { true },
) : ViewModel() {

    private val raw = MutableStateFlow<ContentListUiState<T>>(ContentListUiState.Loading)

    /**
     * Fetch result overlaid with each row's live [InteractionState],
     * filtered by [keep] and de-duplicated by [idOf].
     */
    val uiState: StateFlow<ContentListUiState<T>> = combine(
        raw,
        store.states,
    ) { state, statesMap ->
        when (state) {
            is ContentListUiState.Success -> state.copy(
                items = state.items
                    .map { overlay(it, statesMap[idOf(it)]) }
                    .filter(keep)
                    .distinctBy(idOf),
            )
            else -> state
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ContentListUiState.Loading)

    private var loadGeneration = 0

    private val _isRefreshing = MutableStateFlow(false)

    /** Pull-to-refresh in-flight flag. */
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    init {
        load()
    }

    /** Pull-to-refresh: re-fetch page 1 in place without the Loading flip. */
    fun refresh() {
        // Only dropped taps are guarded; a refresh may still overlap load or loadMore, and
        // whichever finishes last sets raw.
        if (_isRefreshing.value) return
        viewModelScope.launch {
            _isRefreshing.value = true
            // Unlike load, a failure leaves raw untouched, so the current list and its page stay
            // on screen.
            runCatching { fetch(1) }
                .onSuccess { r ->
                    raw.value = ContentListUiState.Success(
                        items = r.items,
                        page = 1,
                        hasNext = r.hasNext,
                        totalPages = r.totalPages,
                    )
                }
            // Keep the current list on error.
            _isRefreshing.value = false
        }
    }

    fun load() {
        viewModelScope.launch {
            // Only the most recent load may publish; an older load that finishes later is dropped.
            val gen = ++loadGeneration
            raw.value = ContentListUiState.Loading
            runCatching { fetch(1) }
                .onSuccess { r ->
                    if (gen != loadGeneration) return@onSuccess
                    raw.value = ContentListUiState.Success(
                        items = r.items,
                        page = 1,
                        hasNext = r.hasNext,
                        totalPages = r.totalPages,
                    )
                }
                .onFailure {
                    if (gen != loadGeneration) return@onFailure
                    raw.value = ContentListUiState.Error(it.userMessage("加载失败"))
                }
        }
    }

    /**
     * Swap the fetch target and immediately reload from page 1.
     */
    protected fun reload(newFetch: suspend (page: Int) -> PagedResult<T>) {
        // Assigned before load so the new launch fetches page 1 from the new source.
        fetch = newFetch
        load()
    }

    fun loadMore() {
        // Reads the un-overlaid list, so the merge below dedupes fetched rows, not filtered ones;
        // the overlay and keep filter rerun over the whole list in uiState.
        val current = raw.value as? ContentListUiState.Success ?: return
        if (!current.hasNext || current.loadingMore) return
        viewModelScope.launch {
            // Setting loadingMore before the fetch makes a second scroll trigger return early at
            // the guard above until this call finishes.
            raw.value = current.copy(loadingMore = true)
            runCatching { fetch(current.page + 1) }
                .onSuccess { r ->
                    val merged = (current.items + r.items).distinctBy(idOf)
                    // Builds from the snapshot taken before launch, so loadingMore is false again
                    // and any change to raw during the fetch is overwritten.
                    raw.value = ContentListUiState.Success(
                        items = merged,
                        page = current.page + 1,
                        hasNext = r.hasNext,
                        totalPages = r.totalPages,
                    )
                }
                .onFailure { raw.value = current.copy(loadingMore = false) }
        }
    }

    /**
     * REPLACE the list with the requested page, unlike [loadMore] which
     * appends — so paging 1→2 shows page 2's own items, not 1+2 merged.
     * No-op with no Success state, out-of-range, the current page, or while
     * a fetch is already in flight.
     */
    fun goToPage(page: Int) {
        val current = raw.value as? ContentListUiState.Success ?: return
        // Relies on totalPages from the last Success, so a page past the server's current count is
        // ignored until a refresh updates it.
        if (page < 1 || page > current.totalPages) return
        // Reuses loadingMore as the in-flight flag, so a page jump and an infinite-scroll append
        // never run together.
        if (page == current.page || current.loadingMore) return
        viewModelScope.launch {
            raw.value = current.copy(loadingMore = true)
            runCatching { fetch(page) }
                .onSuccess { r ->
                    raw.value = ContentListUiState.Success(
                        items = r.items,
                        page = page,
                        hasNext = r.hasNext,
                        totalPages = r.totalPages,
                    )
                }
                .onFailure { raw.value = current.copy(loadingMore = false) }
        }
    }
}
