/*
 * Draws one reading-history row for a list index, builds its continue and remove callbacks, and
 * hands both to ReadingRow.
 */
package com.quanebex.acg.ui.profile.readinghistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.data.model.ReadingHistory

class ReadingHistoryScreenReadingHistoryScreenLambdaInlinedItemsDefaultClosure2x1x0x4(
    private val items: List<ReadingHistory>,
    private val onContinue: (ReadingHistory) -> Unit,
    private val viewModel: ReadingHistoryViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val history = items[index]
        // Remembered with onContinue and the entry as keys, so the same ContinueAction is reused
        // across recompositions until either key changes.
        val continueAction = remember(onContinue, history) {
            ContinueAction(onContinue, history)
        }
        // Rebuilt only when the view model or the entry at this index changes.
        val removeAction = remember(viewModel, history) {
            RemoveAction(viewModel, history)
        }
        ReadingRow(
            history = history,
            onContinue = continueAction,
            onRemove = removeAction,
        )
    }
}
