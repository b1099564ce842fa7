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
 * Draws one language chip per list index. At most one language is selected.
 */
internal class GameFilterPanelLanguageItemContent(
    private val items: List<GameLanguage>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty: Int = changed
        // With neither bit of 0b0110 set, scope's state is unknown, so the composer is asked.
        if ((changed and 0b0110) == 0) {
            dirty = dirty or if (composer.changed(scope)) 0b0100 else 0b0010
        }
        if ((changed and 0b00110000) == 0) {
            dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // The body is skipped only when scope and index are both known unchanged.
        if (composer.shouldExecute((dirty and 0b10010011) != 0b10010010, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val l: GameLanguage = items[index]
            composer.startReplaceGroup(2138071243)
            sourceInformation(composer, "CN(l)*104@4479L39,104@4437L81:GameListScreen.kt#6dcult")
            val label: String = l.label
            val selected: Boolean = filter.language == l
            sourceInformationMarkerStart(composer, 68971342, "CC(remember):GameListScreen.kt#9igjgp")
            // Reuse the remembered click handler unless one of its inputs changed
            val invalid = composer.changed(onChange) or composer.changedInstance(filter) or composer.changed(l.ordinal)
            var onClick: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet, so the first run always builds a
            // handler.
            if (invalid || onClick === Composer.Empty) {
                // Clicking the selected language clears it to null; clicking another replaces it.
                // With A selected, clicking A gives null and clicking B gives B.
                onClick = { onChange(filter.copy(language = if (filter.language == l) null else l)) }
                composer.updateRememberedValue(onClick)
            }
            sourceInformationMarkerEnd(composer)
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
