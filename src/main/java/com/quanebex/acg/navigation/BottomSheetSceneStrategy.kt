/*
 * Builds a BottomSheetScene only when the last entry's metadata has BOTTOM_SHEET set to true and
 * an entry sits beneath it. Otherwise it returns null, leaving the choice to other strategies.
 */
package com.quanebex.acg.navigation

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope

internal class BottomSheetSceneStrategy<T : Any> : SceneStrategy<T> {
    override fun SceneStrategyScope<T>.calculateScene(
        entries: List<NavEntry<T>>,
    ): Scene<T>? {
        val sheet = entries.last()
        if (sheet.metadata[BOTTOM_SHEET] != true) return null
        // previousEntries drops only the sheet, so the background entry is the last one it holds.
        val background = entries.getOrNull(entries.size - 2) ?: return null
        return BottomSheetScene(
            key = sheet.contentKey,
            background = background,
            sheet = sheet,
            previousEntries = entries.dropLast(1),
        )
    }
}
