/*
 * Adapts viewModel.goToPage into a page-number callback, forwarding each page number unchanged.
 */
package com.quanebex.acg.ui.novel

internal class NovelListScreenNovelListScreenClosure2x1x10x1(private val viewModel: NovelListViewModel) : Function1<Int, Unit> {
    override operator fun invoke(page: Int) = viewModel.goToPage(page)
}
