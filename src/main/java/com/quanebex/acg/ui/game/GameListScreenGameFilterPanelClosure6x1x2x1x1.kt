/*
 * Click handler that passes onChange a copy of the filter with its language set to the captured
 * one and every other field unchanged.
 */
package com.quanebex.acg.ui.game

internal class GameListScreenGameFilterPanelClosure6x1x2x1x1(
    private val onChange: (GameFilter) -> Unit,
    private val filter: GameFilter,
    private val language: GameLanguage,
) : () -> Unit {
    override fun invoke() {
        onChange(filter.copy(language = language))
    }
}
