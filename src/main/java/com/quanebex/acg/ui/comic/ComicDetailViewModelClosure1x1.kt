/*
 * Reloads the comic recorded as loaded whenever the collected Boolean flow emits, whatever value
 * it carries.
 */
package com.quanebex.acg.ui.comic

import kotlinx.coroutines.flow.FlowCollector

/** 收到通知时重新加载上次已加载的漫画（若有） */
internal class ComicDetailViewModelClosure1x1(
    private val viewModel: ComicDetailViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Emissions before any comic is loaded are ignored.
        val id = viewModel.loadedId ?: return
        viewModel.loadedId = null
        viewModel.load(id)
    }
}
