/*
 * Boolean callback that forwards each game push switch change to setGamePush.
 */
package com.quanebex.acg.ui.profile.settings

// 游戏推送开关
internal class GamePushToggle(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setGamePush(enabled)
    }
}
