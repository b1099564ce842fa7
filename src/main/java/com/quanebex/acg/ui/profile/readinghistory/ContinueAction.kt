/*
 * Binds one reading-history entry to a continue callback, so calling it with no arguments passes
 * that entry on.
 */
package com.quanebex.acg.ui.profile.readinghistory

import com.quanebex.acg.data.model.ReadingHistory

internal class ContinueAction(
    private val onContinue: (ReadingHistory) -> Unit,
    private val history: ReadingHistory,
) : Function0<Unit> {
    override fun invoke() {
        onContinue(history)
    }
}
