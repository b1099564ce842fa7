/*
 * String callback that casts receiver to MyCommentsViewModel on each call and passes the comment
 * id to like.
 */
package com.quanebex.acg.ui.profile.comments

/** 绑定到 [MyCommentsViewModel.like] 的函数引用。 */
internal class MyCommentsScreenMyCommentsScreenClosure3x5x1x1(
    private val receiver: Any
) : (String) -> Unit {
    override fun invoke(c: String) {
        (receiver as MyCommentsViewModel).like(c)
    }
}
