/*
 * Adapts a no-argument callback to call loadMore on the held LikedComicsViewModel.
 */
package com.quanebex.acg.ui.profile.likes

import kotlin.jvm.functions.Function0

internal class LikesScreenLikesScreenClosure2x1x9x1(
    @JvmField val receiver: LikedComicsViewModel,
) : Function0<Unit> {
    override fun invoke() { receiver.loadMore() }
}
