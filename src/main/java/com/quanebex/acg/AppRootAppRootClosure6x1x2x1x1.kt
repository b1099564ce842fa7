/*
 * Adapts AppViewModel into a no-argument callback that starts the update download.
 */
package com.quanebex.acg

/** 对 [AppViewModel.startUpdate] 的调用引用。 */
internal class AppRootAppRootClosure6x1x2x1x1(private val receiver: AppViewModel) : () -> Unit {
    override fun invoke() {
        receiver.startUpdate()
    }
}
