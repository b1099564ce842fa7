/*
 * Configures ContentListViewModel for watch-history entries. It supplies the key function, a
 * mapping that returns each item unchanged, and a loader that forwards its argument to
 * getWatchHistory.
 */
package com.quanebex.acg.ui.profile.watchhistory

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.WatchHistory
import com.quanebex.acg.data.repository.AnimeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject

/**
 * Example key: anime id 7 with episode 3 gives "7-3". A missing episode gives "7-null".
 */
class WatchHistoryViewModel @Inject constructor(
    repository: AnimeRepository,
    store: InteractionStore
) : ContentListViewModel<WatchHistory>(
    store,
    // Key is "<animeId>-<episodeNo>"; missing parts become "null".
    { "${it.anime?.id}-${it.episode?.episodeNo}" },
    { item, _ -> item },
    { repository.getWatchHistory(it) }
)
