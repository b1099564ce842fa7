/*
 * Keeps a most-recent-first reading history in a StateFlow, with one entry per type and content id
 * and at most 200 entries, loaded once from a JSON file in app storage. Each change updates memory
 * first, then queues an asynchronous rewrite of the whole file under a mutex.
 */
package com.quanebex.acg.data.reading

import android.content.Context

import com.quanebex.acg.data.model.ReadingHistory
import com.quanebex.acg.data.model.ReadingType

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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class ReadingHistoryStore @Inject constructor(
    @ApplicationContext context: Context,
    private val json: Json,
) {
    private val file = File(context.filesDir, "reading_history.json")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val writeLock = Mutex()
    /**
     * Must stay below file: load() reads it during construction, on the injecting thread.
     */
    private val _items = MutableStateFlow(load())
    val items: StateFlow<List<ReadingHistory>> = _items.asStateFlow()

    private fun load(): List<ReadingHistory> {
        // A missing file gives an empty list, and an unreadable or malformed file also falls back
        // to empty, so the next write overwrites it.
        return runCatching {
            if (file.exists()) json.decodeFromString<List<ReadingHistory>>(file.readText()) else emptyList()
        }.getOrDefault(emptyList())
    }

    fun record(
        type: ReadingType,
        contentId: String,
        slug: String,
        title: String,
        cover: String,
        chapterNumber: Int,
        chapterTitle: String,
        timestamp: Long,
    ) {
        // A blank id or title records nothing and writes nothing.
        if (contentId.isBlank() || title.isBlank()) return
        val next = ReadingHistory(type, contentId, slug, title, cover, chapterNumber, chapterTitle, timestamp)
        // Example: re-reading the entry at position 5 moves it to the front with the new chapter;
        // with 200 entries and a new id, the oldest is dropped.
        _items.update { old ->
            (listOf(next) + old.filterNot { it.type == type && it.contentId == contentId }).take(MAX)
        }
        persist()
    }

    fun remove(type: ReadingType, contentId: String) {
        _items.update { old -> old.filterNot { it.type == type && it.contentId == contentId } }
        persist()
    }

    fun clear() {
        _items.value = emptyList()
        persist()
    }

    private fun persist() {
        // Writes run one at a time and each saves the list as it is when the write starts.
        // Write failures are swallowed, and memory stays authoritative until the next write.
        scope.launch {
            writeLock.withLock { runCatching { file.writeText(json.encodeToString(_items.value)) } }
        }
    }

    private companion object {
        const val MAX = 200
    }
}
