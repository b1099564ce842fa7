/*
 * Click handler that flips the captured type in or out of the filter's types and passes the
 * resulting filter copy to onChange.
 */
package com.quanebex.acg.ui.game

internal class GameListScreenGameFilterPanelClosure5x1x1x1x1(
    private val onChange: (GameFilter) -> Unit,
    private val filter: GameFilter,
    private val type: GameType,
) : () -> Unit {
    override fun invoke() {
        // Toggles the type in the selected set
        onChange(
            filter.copy(
                types = if (filter.types.contains(type)) {
                    // Example: with types A and B selected, clicking A leaves only B; clicking C
                    // would give A, B and C.
                    filter.types - type
                } else {
                    filter.types + type
                }
            )
        )
    }
}
