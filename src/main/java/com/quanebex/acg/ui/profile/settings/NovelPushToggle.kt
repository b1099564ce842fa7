/*
 * Boolean callback that forwards each light novel push switch change to setNovelPush.
 */
package com.quanebex.acg.ui.profile.settings

// 轻小说推送开关
internal class NovelPushToggle(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setNovelPush(enabled)
    }
}
