/*
 * Boolean callback that forwards each comic push switch change to setComicPush.
 */
package com.quanebex.acg.ui.profile.settings

// 漫画推送开关
internal class ComicPushToggle(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setComicPush(enabled)
    }
}
