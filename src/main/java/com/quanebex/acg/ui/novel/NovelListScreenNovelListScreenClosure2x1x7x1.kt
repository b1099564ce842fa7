/*
 * Wraps viewModel.clearHistory as a no-argument callback, calling it on each invocation.
 */
package com.quanebex.acg.ui.novel

internal class NovelListScreenNovelListScreenClosure2x1x7x1(private val viewModel: NovelListViewModel) : Function0<Unit> {
    override operator fun invoke() = viewModel.clearHistory()
}
