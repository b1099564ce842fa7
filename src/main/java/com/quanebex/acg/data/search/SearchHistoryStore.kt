/*
 * Holds recent search queries in a StateFlow backed by a JSON file. The list is loaded once, when
 * the store is built. Each change updates the flow first, then a copy is written on a background
 * IO scope.
 */
package com.quanebex.acg.data.search

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** Recent search queries, newest first, kept in a local JSON file (same scheme as ReadingHistoryStore). */
@Singleton
class SearchHistoryStore @Inject constructor(
    @ApplicationContext context: Context,
    private val json: Json,
) {
    private val file = File(context.filesDir, "search_history.json")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * A missing, unreadable or malformed file starts the history empty.
     */
    private val _items = MutableStateFlow(
        runCatching { if (file.exists()) json.decodeFromString<List<String>>(file.readText()) else emptyList() }
            .getOrDefault(emptyList())
    )
    val items: StateFlow<List<String>> = _items.asStateFlow()

    /** Blank queries are ignored; a repeated query moves to the front. */
    fun record(query: String) {
        val q = query.trim()
        if (q.isEmpty()) return
        // Example: recording b on [a, b, c] gives [b, a, c]; past 20 entries, the oldest is
        // dropped.
        _items.update { old -> (listOf(q) + old.filterNot { it == q }).take(MAX) }
        persist()
    }

    fun clear() {
        _items.value = emptyList()
        persist()
    }

    private fun persist() {
        // Takes the list now so the write stores this state; write errors are dropped.
        val snapshot = _items.value
        scope.launch { runCatching { file.writeText(json.encodeToString(snapshot)) } }
    }

    private companion object {
        const val MAX = 20
    }
}
