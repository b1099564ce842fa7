/*
 * Boolean callback passing each Wi-Fi-only download switch value to toggleWifiOnlyDownload
 * unchanged.
 */
package com.quanebex.acg.ui.profile.settings

// 仅 Wi-Fi 下载开关
internal class WifiOnlyDownloadToggle(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.toggleWifiOnlyDownload(enabled)
    }
}
