/*
 * Click handler that passes the task's gameId to the onGameClick callback supplied by the screen.
 */
package com.quanebex.acg.ui.profile.downloads

import com.quanebex.acg.data.download.DownloadTask

internal class GameClickAction(
    private val onGameClick: (String) -> Unit,
    private val task: DownloadTask,
) : () -> Unit {
    override fun invoke() {
        onGameClick(task.gameId)
    }
}
