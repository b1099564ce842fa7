/*
 * Forwards each NovelFilter it receives straight to viewModel.applyFilter, returning nothing
 * itself.
 */
package com.quanebex.acg.ui.novel

internal class NovelListScreenNovelListScreenClosure2x1x8x1x1(private val viewModel: NovelListViewModel) : Function1<NovelFilter, Unit> {
    override operator fun invoke(filter: NovelFilter) = viewModel.applyFilter(filter)
}
