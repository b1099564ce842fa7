package com.quanebex.acg.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.quanebex.acg.ui.component.FilterChip

/**
 * Draws one type chip per list index. Any number of types can be selected at once.
 */
internal class GameFilterPanelTypeItemContent(
    private val items: List<GameType>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty: Int = changed
        // When neither bit of 0b0110 is set, the caller did not say whether scope changed, so the
        // composer is asked; 0b0100 records changed and 0b0010 records unchanged.
        if ((changed and 0b0110) == 0) {
            dirty = dirty or if (composer.changed(scope)) 0b0100 else 0b0010
        }
        // Same check for index, using bits 0b00110000.
        if ((changed and 0b00110000) == 0) {
            dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // The body is skipped only when the masked bits equal 0b10010010, meaning scope and index
        // are both known unchanged.
        if (composer.shouldExecute((dirty and 0b10010011) != 0b10010010, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val t: GameType = items[index]
            composer.startReplaceGroup(-248737490)
            sourceInformation(composer, "CN(t)*97@4118L131,97@4072L177:GameListScreen.kt#6dcult")
            val label: String = t.label
            val selected: Boolean = filter.types.contains(t)
            sourceInformationMarkerStart(composer, -977853689, "CC(remember):GameListScreen.kt#9igjgp")
            // Reuse the remembered click handler unless one of its inputs changed
            val invalid = composer.changed(onChange) or composer.changedInstance(filter) or composer.changed(t.ordinal)
            var onClick: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet, so the first run always builds a
            // handler.
            if (invalid || onClick === Composer.Empty) {
                // Toggles membership of t. With types {A}, clicking A gives {} and clicking B
                // gives {A, B}.
                onClick = {
                    onChange(
                        if (t in filter.types) filter.copy(types = filter.types - t)
                        else filter.copy(types = filter.types + t)
                    )
                }
                composer.updateRememberedValue(onClick)
            }
            sourceInformationMarkerEnd(composer)
            // The value is either the lambda just built or one stored by an earlier run of this
            // block, so the cast holds.
            @Suppress("UNCHECKED_CAST")
            FilterChip(
                label = label,
                selected = selected,
                onClick = onClick as () -> Unit
                , composer, 0b0000)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing relevant changed, so the chip shown before is kept.
            composer.skipToGroupEnd()
        }
    }
}
