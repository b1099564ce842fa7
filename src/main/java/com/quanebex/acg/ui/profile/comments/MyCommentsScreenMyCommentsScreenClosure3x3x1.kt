/*
 * No-argument callback that casts receiver to MyCommentsViewModel on each call and runs load.
 */
package com.quanebex.acg.ui.profile.comments

/** 绑定到 [MyCommentsViewModel.load] 的函数引用。 */
internal class MyCommentsScreenMyCommentsScreenClosure3x3x1(
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        (receiver as MyCommentsViewModel).load()
    }
}
