package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.Comic
import kotlinx.coroutines.CoroutineScope

/** 后台拉取相关漫画 */
internal class ComicDetailViewModelLoadClosure1x3x1(
    private val viewModel: ComicDetailViewModel,
    private val comic: Comic,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No error handling here, so a failing fetch propagates out of this block and leaves
        // related unchanged.
        viewModel._related.value = viewModel.repository.getRelatedComics(comic)
    }
}
