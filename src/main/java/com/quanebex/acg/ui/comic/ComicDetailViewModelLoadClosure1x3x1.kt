package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.Comic
import kotlinx.coroutines.CoroutineScope

/** 后台拉取相关漫画 */
internal class ComicDetailViewModelLoadClosure1x3x1(
    private val viewModel: ComicDetailViewModel,
    private val comic: Comic,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository turns a failed fetch into an empty list, so nothing propagates from here.
        viewModel._related.value = viewModel.repository.getRelatedComics(comic)
    }
}
