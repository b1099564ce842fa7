/*
 * A no-argument callback that asks viewModel to load its list.
 */
package com.quanebex.acg.ui.comic

internal class ComicListScreenComicListScreenClosure2x1x11x1(
    private val viewModel: ComicListViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.load()
    }
}
