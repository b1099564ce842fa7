/*
 * Bound function reference that forwards a zero-argument call to toggleLike on the captured comic
 * detail view model.
 */
package com.quanebex.acg.ui.comic

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ComicDetailScreenComicDetailScreenClosure3x1x1x1(
    viewModel: ComicDetailViewModel,
) : () -> Any?, FunctionReferenceImpl(
    0,
    viewModel,
    ComicDetailViewModel::class.java,
    "toggleLike",
    "toggleLike()V",
    0,
) {
    /**
     * The receiver is the view model given to the constructor, so this cast holds.
     */
    override fun invoke() {
        (receiver as ComicDetailViewModel).toggleLike()
    }
}
