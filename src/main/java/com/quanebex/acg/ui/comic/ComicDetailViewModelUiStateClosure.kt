/*
 * Merges the detail UI state with a map of per-comic interaction states, swapping a successful
 * state's comic for one overlaid with that comic's entry.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.interaction.InteractionState
import com.quanebex.acg.data.interaction.overlay

/**
 * 把 [InteractionState] 覆盖到详情上：
 *
 * - 仅 Success 态时执行；其余状态原样透传。
 */
internal class ComicDetailViewModelUiStateClosure :
    suspend (ComicDetailUiState, Map<String, InteractionState>) -> ComicDetailUiState {
    override suspend fun invoke(
        state: ComicDetailUiState,
        interactions: Map<String, InteractionState>,
    ): ComicDetailUiState {
        if (state is ComicDetailUiState.Success) {
            // The map is keyed by comic id, so a comic absent from it is overlaid with null.
            return state.copy(comic = state.comic.overlay(interactions[state.comic.id]))
        }
        return state
    }
}
