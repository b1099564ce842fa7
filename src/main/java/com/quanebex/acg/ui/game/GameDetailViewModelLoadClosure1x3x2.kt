/*
 * Fetches and publishes the game's latest version, even when it is null. Download options are
 * loaded only when that version exists, is accessible and offers direct download.
 */
package com.quanebex.acg.ui.game

import com.quanebex.acg.data.model.Game

import kotlinx.coroutines.CoroutineScope

internal class GameDetailViewModelLoadClosure1x3x2(
    private val model: GameDetailViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val latest = model.repository.getLatestVersion(game.id)
        model._version.value = latest
        if (latest != null && latest.hasAccess && latest.hasDirectDownload) {
            // If the version's gameId is blank, the game's own id is used instead.
            model.loadDownloadOptions(latest.gameId.ifBlank { game.id }, latest)
        }
    }
}
