/*
 * Boolean callback that forwards each anime push switch change to setAnimePush.
 */
package com.quanebex.acg.ui.profile.settings

// 动漫推送开关
internal class AnimePushToggle(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setAnimePush(enabled)
    }
}
