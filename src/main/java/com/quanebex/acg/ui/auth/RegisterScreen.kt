/*
 * Shows the registration sheet and holds two composables the reset-password sheet also uses.
 * RegisterScreen reads every value from RegisterViewModel and sends every edit back to it;
 * register receives onRegistered, and a link at the bottom switches to login. EmailCodeFields
 * draws the email and code inputs with the send-code button, and FormMessage shows a single
 * message line.
 */
package com.quanebex.acg.ui.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.SheetSurface
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/** 邮箱验证码注册（底部弹层）：注册成功即已登录。 */
@Composable
fun RegisterScreen(
    onBack: () -> Unit,
    onRegistered: () -> Unit,
    onLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RegisterViewModel = hiltViewModel()
) {
    SheetSurface(title = "注册", onDismissRequest = onBack, modifier = modifier) {
        // The username uses the new-username autofill type, as the password fields use
        // new-password.
        InputField(viewModel.username, viewModel::onUsername, Modifier.fillMaxWidth(), label = "用户名", contentType = ContentType.NewUsername)
        EmailCodeFields(
            email = viewModel.email, onEmail = viewModel::onEmail, code = viewModel.code, onCode = viewModel::onCode,
            sending = viewModel.sending, cooldown = viewModel.cooldown, onSendCode = viewModel::sendCode,
        )
        InputField(viewModel.password, viewModel::onPassword, Modifier.fillMaxWidth(), label = "密码（至少 8 位）", isPassword = true, contentType = ContentType.NewPassword)
        InputField(viewModel.confirmPassword, viewModel::onConfirmPassword, Modifier.fillMaxWidth(), label = "确认密码", isPassword = true, contentType = ContentType.NewPassword)

        FormMessage(viewModel.error, viewModel.info)

        // Disabled during loading; the ViewModel also ignores a call while loading.
        Button(onClick = { viewModel.register(onRegistered) }, enabled = !viewModel.loading, modifier = Modifier.fillMaxWidth(), size = ButtonSize.Large) {
            Text(if (viewModel.loading) "注册中..." else "注册", color = AppTheme.colors.onPrimary)
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text("已有账号？", color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
            // Padding after clickable widens the tap area around the short link text.
            Text(
                text = "去登录",
                modifier = Modifier.clickable(onClick = onLogin).padding(horizontal = 2.dp, vertical = 4.dp),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.bodyMedium
            )
        }
    }
}

/** 邮箱与验证码两栏；验证码按钮在发送中和倒计时内不可点。注册与找回密码共用。 */
@Composable
internal fun EmailCodeFields(
    email: String,
    onEmail: (String) -> Unit,
    code: String,
    onCode: (String) -> Unit,
    sending: Boolean,
    cooldown: Int,
    onSendCode: () -> Unit,
) {
    InputField(email, onEmail, Modifier.fillMaxWidth(), label = "邮箱", keyboardType = KeyboardType.Email, contentType = ContentType.EmailAddress)
    // Bottom alignment lines up the bottoms of the code field and the button.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Bottom) {
        InputField(code, onCode, Modifier.weight(1f), label = "验证码", keyboardType = KeyboardType.Number, contentType = ContentType.SmsOtpCode)
        // Enabled only with no send in flight and the countdown at zero.
        Button(onClick = onSendCode, enabled = !sending && cooldown == 0, type = ButtonType.Secondary, size = ButtonSize.Large) {
            Text(
                when {
                    // Sending takes precedence over the countdown; example: cooldown 42 shows
                    // "42s", and at 0 the default label returns.
                    sending -> "发送中..."
                    cooldown > 0 -> "${cooldown}s"
                    else -> "发送验证码"
                }
            )
        }
    }
}

/** 错误优先于提示显示。 */
@Composable
internal fun FormMessage(error: String?, info: String?) {
    if (error != null) {
        Text(error, color = AppTheme.colors.error, style = AppTheme.typography.bodySmall)
    } else if (info != null) {
        Text(info, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
    }
}
