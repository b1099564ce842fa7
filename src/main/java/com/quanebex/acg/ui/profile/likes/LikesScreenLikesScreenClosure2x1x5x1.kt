/*
 * Adapts a no-argument callback to call loadMore on the held LikedNovelsViewModel.
 */
package com.quanebex.acg.ui.profile.likes

import kotlin.jvm.functions.Function0

internal class LikesScreenLikesScreenClosure2x1x5x1(
    @JvmField val receiver: LikedNovelsViewModel,
) : Function0<Unit> {
    override fun invoke() { receiver.loadMore() }
}
