package com.quanebex.acg.ui.game

import com.quanebex.acg.data.model.GameVersionFile

/** The direct-download choices of a version: the game file and, for mobile games, the android package. */
data class DownloadOptions(
    val game: GameVersionFile? = null,
    val android: GameVersionFile? = null,
)
