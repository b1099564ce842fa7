/*
 * Adapts an Int callback to LikedComicsViewModel.goToPage, forwarding the argument unchanged.
 */
package com.quanebex.acg.ui.profile.likes

import kotlin.jvm.functions.Function1

internal class LikesScreenLikesScreenClosure2x1x11x1(
    @JvmField val receiver: LikedComicsViewModel,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) { receiver.goToPage(p1) }
}
