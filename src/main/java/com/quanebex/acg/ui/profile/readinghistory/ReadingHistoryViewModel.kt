/*
 * Exposes the reading-history store's list as state for the screen and passes single-entry removal
 * and full clearing on to that store; it keeps no list of its own.
 */
package com.quanebex.acg.ui.profile.readinghistory

import androidx.lifecycle.ViewModel
import com.quanebex.acg.data.model.ReadingHistory
import com.quanebex.acg.data.reading.ReadingHistoryStore
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ReadingHistoryViewModel @Inject constructor(
    private val store: ReadingHistoryStore,
) : ViewModel() {
    val items: StateFlow<List<ReadingHistory>> = store.items

    fun remove(h: ReadingHistory) {
        // Only the entry's type and content id are passed to the store, not the whole entry.
        store.remove(h.type, h.contentId)
    }

    fun clear() {
        store.clear()
    }
}
