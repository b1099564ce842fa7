/*
 * One-argument callback that casts receiver to MyCommentsViewModel on each call and passes the
 * page to goToPage.
 */
package com.quanebex.acg.ui.profile.comments

/** 绑定到 [MyCommentsViewModel.goToPage] 的函数引用。 */
internal class MyCommentsScreenMyCommentsScreenClosure3x2x1(
    private val receiver: Any
) : (Int) -> Unit {
    override fun invoke(p: Int) {
        (receiver as MyCommentsViewModel).goToPage(p)
    }
}
