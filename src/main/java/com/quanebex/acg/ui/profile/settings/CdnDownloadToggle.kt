/*
 * Boolean callback passing each CDN download switch value straight to toggleCdnDownload unchanged.
 */
package com.quanebex.acg.ui.profile.settings

// CDN 下载开关
internal class CdnDownloadToggle(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.toggleCdnDownload(enabled)
    }
}
