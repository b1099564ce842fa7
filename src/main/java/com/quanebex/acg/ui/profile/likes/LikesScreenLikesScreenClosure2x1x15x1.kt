/*
 * Adapts an Int callback to LikedAnimesViewModel.goToPage, forwarding the argument unchanged.
 */
package com.quanebex.acg.ui.profile.likes

import kotlin.jvm.functions.Function1

internal class LikesScreenLikesScreenClosure2x1x15x1(
    @JvmField val receiver: LikedAnimesViewModel,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) { receiver.goToPage(p1) }
}
