/*
 * Wraps viewModel.load as a no-argument callback, calling it on each invocation.
 */
package com.quanebex.acg.ui.novel

internal class NovelListScreenNovelListScreenClosure2x1x11x1(private val viewModel: NovelListViewModel) : Function0<Unit> {
    override operator fun invoke() = viewModel.load()
}
