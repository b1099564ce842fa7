/*
 * Boolean callback handing each pager mode switch value to togglePagerMode.
 */
package com.quanebex.acg.ui.profile.settings

// 切换翻页模式
internal class PagerModeToggle(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.togglePagerMode(enabled)
    }
}
