/*
 * Builds the settings page: it reads login state, profile and theme mode from SettingsViewModel as
 * lifecycle-aware state, and lays out grouped sections of navigation rows and switches. Every
 * switch and row sends its change back to the view model or to a caller-supplied navigation
 * callback, so the screen itself keeps only the theme dialog's visibility. Account, push and
 * logout controls appear only for a logged-in user. Enabling or disabling the app lock goes
 * through a system authentication prompt first.
 */
package com.quanebex.acg.ui.profile.settings

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.BuildConfig
import com.quanebex.acg.data.preference.ThemeMode
import com.quanebex.acg.ui.component.AppToast
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Switch
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.lock.canAuthenticate
import com.quanebex.acg.ui.lock.promptAuth
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onLoggedOut: () -> Unit,
    onChangeEmail: () -> Unit,
    onChangePassword: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Each flow is collected only while the lifecycle is at least STARTED, so the screen stops
    // updating in the background and picks up the latest value on return.
    val isAuthenticated by viewModel.isAuthenticated.collectAsStateWithLifecycle()
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    val themeMode by viewModel.themeMode.collectAsStateWithLifecycle()

    // This uses remember rather than rememberSaveable, so an open theme dialog closes after a
    // configuration change such as rotation.
    var showThemeDialog by remember { mutableStateOf(false) }

    if (showThemeDialog) {
        ThemeModeDialog(
            mode = themeMode,
            onSelect = { viewModel.setThemeMode(it);
                showThemeDialog = false
            },
            onDismiss = { showThemeDialog = false },
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = "设置", onBack = onBack) },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Guests see only the browsing, download, privacy, appearance and about sections; the
            // same flag hides the logout button further down.
            if (isAuthenticated) {
                Section("账号") {
                    NavRow("修改邮箱", profile?.email.orEmpty(), onChangeEmail)
                    // Passing an empty value makes NavRow skip the value text and its spacer, so
                    // only the title and chevron show.
                    NavRow("修改密码", "", onChangePassword)
                }
                Section("消息推送") {
                    // While the profile is still null, the switches show fallbacks: game, comic
                    // and anime on, novel off. Toggling only calls the view model, and the switch
                    // moves once the profile it emits changes.
                    SwitchRow("新游戏上架", profile?.gamePush ?: true, viewModel::setGamePush)
                    SwitchRow("新漫画更新", profile?.comicPush ?: true, viewModel::setComicPush)
                    SwitchRow("新小说更新", profile?.novelPush ?: false, viewModel::setNovelPush)
                    SwitchRow("新动漫更新", profile?.animePush ?: true, viewModel::setAnimePush)
                }
            }

            Section("浏览") {
                SwitchRow(
                    title = "列表翻页模式",
                    checked = viewModel.pagerMode,
                    onCheckedChange = viewModel::togglePagerMode,
                    subtitle = "开启后列表底部显示页码按钮；关闭则滚动到底自动加载下一页",
                )
            }

            Section("下载") {
                SwitchRow("仅 Wi-Fi 下载", viewModel.wifiOnlyDownload, viewModel::toggleWifiOnlyDownload)
                SwitchRow(
                    title = "CDN 加速下载（中区线路）",
                    checked = viewModel.cdnDownload,
                    onCheckedChange = viewModel::toggleCdnDownload,
                    subtitle = "默认关闭直连 R2；开启走中区 CDN 未必更快，晚高峰可能更慢，请自行测试哪个快",
                )
            }

            Section("隐私") {
                // If the host activity is not a FragmentActivity this is null, and the handler
                // below returns early, so taps are ignored and the switch keeps showing
                // viewModel.appLock.
                val activity = LocalActivity.current as? FragmentActivity
                SwitchRow(
                    title = "应用锁（指纹/面部解锁）",
                    checked = viewModel.appLock,
                    onCheckedChange = { enabled ->
                        if (activity == null) return@SwitchRow
                        if (!canAuthenticate(activity)) {
                            // With no screen lock or biometric enrolled, the toast is the only
                            // effect and the stored setting stays as it was.
                            AppToast.show("请先在系统设置中设置屏幕锁或生物识别")
                        } else {
                            // 先验证，验证通过才真正落库。
                            promptAuth(activity, if (enabled) "开启应用锁" else "关闭应用锁") {
                                // Until this runs, the switch still shows the old
                                // viewModel.appLock value, because SwitchRow holds no checked
                                // state of its own.
                                viewModel.updateAppLock(enabled)
                            }
                        }
                    },
                )
            }

            Section("外观") {
                // The row shows the current mode's label as its value; tapping only flips the
                // local flag that renders ThemeModeDialog above.
                NavRow("深色模式", themeMode.label) { showThemeDialog = true }
            }

            Section("关于") {
                // The version name is shown as the row's value, and the empty lambda makes a tap
                // do nothing.
                NavRow("当前版本", BuildConfig.VERSION_NAME) {}
            }

            if (isAuthenticated) {
                // onLoggedOut is handed to viewModel.logout, which decides when to call it; the
                // screen does not navigate on its own.
                Button(
                    onClick = { viewModel.logout(onLoggedOut) },
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Danger,
                    size = ButtonSize.Large,
                ) {
                    Text("退出登录")
                }
            }
        }
    }
}

/**
 * Draws a secondary-colored heading, with the rows from content stacked below it in one rounded
 * surfaceVariant card with no dividers between them.
 */
@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = AppTheme.typography.titleSmall, color = AppTheme.colors.textSecondary)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.surfaceVariant),
        ) { content() }
    }
}

/**
 * Draws a full-width tappable row: the title takes all spare width, so the optional value and the
 * chevron sit at the trailing edge.
 */
@Composable
private fun NavRow(title: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, style = AppTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        // A blank value such as "" or "  " is left out entirely, so no stray 6dp gap appears
        // before the chevron.
        if (value.isNotBlank()) {
            Text(value, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
            Spacer(Modifier.width(6.dp))
        }
        Icon(
            Icons.ChevronRight,
            null,
            tint = AppTheme.colors.textTertiary,
            modifier = Modifier.size(18.dp)
        )
    }
}

/**
 * Draws a title, with an optional subtitle below it, on the left and a switch on the right. The
 * checked value and the handler come from the caller.
 */
@Composable
private fun SwitchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    subtitle: String? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column lets long subtitles wrap inside the space left after the switch, and
        // keeps the switch at the trailing edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(title, style = AppTheme.typography.bodyLarge)
            if (subtitle != null) {
                Text(subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
            }
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Lists every ThemeMode in a dialog and marks the current one with a check; the parameter types
 * are the same imported ThemeMode.
 */
@Composable
private fun ThemeModeDialog(
    mode: com.quanebex.acg.data.preference.ThemeMode,
    onSelect: (com.quanebex.acg.data.preference.ThemeMode) -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.large)
                .background(AppTheme.colors.surface)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text("深色模式", style = AppTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            // Rows follow the enum's declaration order. Tapping the already-selected entry still
            // calls onSelect, which saves it again and closes the dialog.
            ThemeMode.entries.forEach { entry ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(AppTheme.shapes.small)
                        .clickable { onSelect(entry) }
                        .padding(horizontal = 8.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(entry.label, style = AppTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                    // Only the entry equal to the passed mode gets the check icon; the other rows
                    // leave the trailing space empty.
                    if (entry == mode) {
                        Icon(
                            Icons.Check,
                            null,
                            tint = AppTheme.colors.primary,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }
        }
    }
}
