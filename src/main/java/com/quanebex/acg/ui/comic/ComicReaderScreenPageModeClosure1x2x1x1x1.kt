/*
 * A suspending action that moves a pager to a page index held as a float.
 */
package com.quanebex.acg.ui.comic

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ComicReaderScreenPageModeClosure1x2x1x1x1(
    private val pagerState: PagerState,
    private val page: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // toInt truncates toward zero, so 2.9 goes to page 2, and scrollToPage jumps there without
        // animating.
        pagerState.scrollToPage(page.toInt())
    }
}
