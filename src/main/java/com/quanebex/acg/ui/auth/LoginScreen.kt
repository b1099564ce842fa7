/*
 * Renders a login sheet that shows one of two states, chosen by the view model's authentication
 * flow: an account panel with a logout button, or a credential form. The entered text, error and
 * loading flags are read directly from the view model on each recomposition, while the
 * authenticated flag and user are collected as lifecycle-aware state. All three login actions hand
 * onLoggedIn to the view model instead of navigating here. The screen itself only routes the back,
 * register and forgot-password callbacks. A private helper draws a caption between two rule lines.
 */
package com.quanebex.acg.ui.auth

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.SheetSurface
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun LoginScreen(
    onBack: () -> Unit,
    onLoggedIn: () -> Unit,
    onRegister: () -> Unit,
    onForgotPassword: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED; when this turns true after a login,
    // the next recomposition swaps the form for the account panel.
    val authenticated by viewModel.isAuthenticated.collectAsStateWithLifecycle()
    val user by viewModel.user.collectAsStateWithLifecycle()
    // This may be null when no Activity hosts the composition: email login passes it through
    // as-is, while the third-party buttons below skip their call entirely when it is null.
    val activity = LocalActivity.current

    SheetSurface(title = if (authenticated) "我的账号" else "登录", onDismissRequest = onBack, modifier = modifier) {
        if (authenticated) {
            // If authenticated but the user has not arrived yet, only the logout button is shown.
            user?.let {
                Text(it.displayName, style = AppTheme.typography.titleMedium)
                if (it.email.isNotEmpty()) Text(it.email, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
            }
            Button(onClick = viewModel::logout, modifier = Modifier.fillMaxWidth(), type = ButtonType.Danger, size = ButtonSize.Large) {
                Text("退出登录")
            }
            // Returning from the content lambda here keeps the credential form out of the
            // signed-in view.
            return@SheetSurface
        }

        InputField(
            value = viewModel.identifier,
            onValueChange = viewModel::onIdentifier,
            label = "邮箱 / 用户名",
            modifier = Modifier.fillMaxWidth(),
            contentType = ContentType.Username + ContentType.EmailAddress
        )
        InputField(
            value = viewModel.password,
            onValueChange = viewModel::onPassword,
            label = "密码",
            modifier = Modifier.fillMaxWidth(),
            isPassword = true,
            contentType = ContentType.Password
        )

        viewModel.error?.let {
            Text(it, color = AppTheme.colors.error, style = AppTheme.typography.bodySmall)
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            Text(
                text = "忘记密码？",
                modifier = Modifier.clickable {
                    // Prefill only when the identifier looks like an e-mail address
                    onForgotPassword(viewModel.identifier.takeIf { "@" in it } ?: "")
                }.padding(horizontal = 2.dp, vertical = 4.dp),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall
            )
        }

        // Disabled while loading so a second request cannot start, and the label switches to
        // progress text during that time.
        Button(onClick = { viewModel.login(activity, onLoggedIn) }, enabled = !viewModel.loading, modifier = Modifier.fillMaxWidth(), size = ButtonSize.Large) {
            Text(if (viewModel.loading) "登录中..." else "登录", color = AppTheme.colors.onPrimary)
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text("没有账号？", color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
            Text(
                text = "立即注册",
                modifier = Modifier.clickable(onClick = onRegister).padding(horizontal = 2.dp, vertical = 4.dp),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.bodyMedium
            )
        }

        DividerWithText("或使用第三方账号登录")

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // Equal weights split the row into two halves with 12dp between them; both buttons
            // share the same loading lock as email login.
            Button(onClick = { activity?.let { viewModel.loginWithGoogle(it, onLoggedIn) } }, enabled = !viewModel.loading, modifier = Modifier.weight(1f), type = ButtonType.Ghost, size = ButtonSize.Large) {
                Text("Google")
            }
            Button(onClick = { activity?.let { viewModel.loginWithMicrosoft(it, onLoggedIn) } }, enabled = !viewModel.loading, modifier = Modifier.weight(1f), type = ButtonType.Ghost, size = ButtonSize.Large) {
                Text("Microsoft")
            }
        }
    }
}

/**
 * Two equal-weight 1dp boxes take the width left over by the caption, so the text stays centered
 * whatever its length.
 */
@Composable
private fun DividerWithText(text: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f).height(1.dp).background(AppTheme.colors.divider))
        Text(text, color = AppTheme.colors.textTertiary, style = AppTheme.typography.bodySmall)
        Box(modifier = Modifier.weight(1f).height(1.dp).background(AppTheme.colors.divider))
    }
}
