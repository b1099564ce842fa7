/*
 * Fetches the chapter list of the given comic through the view model's repository and publishes it
 * to the view model's chapter state.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.Comic
import kotlinx.coroutines.CoroutineScope

/**
 * 后台拉取章节列表
 *
 * 失败时降级为空列表。
 */
internal class ComicDetailViewModelLoadClosure1x3x2(
    private val viewModel: ComicDetailViewModel,
    private val comic: Comic,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Because runCatching catches every Throwable, no failure reaches the scope running this
        // block.
        viewModel._chapters.value =
            runCatching { viewModel.repository.getChapters(comic.id) }.getOrElse { emptyList() }
    }
}
