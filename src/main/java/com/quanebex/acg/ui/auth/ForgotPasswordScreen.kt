/*
 * Shows the password-reset sheet: email and code fields shared with registration, two new-password
 * fields, a message line and a submit button. All values and actions belong to
 * ForgotPasswordViewModel, and submit receives onDone to call after a successful reset.
 */
package com.quanebex.acg.ui.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.SheetSurface
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/** 找回密码（底部弹层）：邮箱验证码重置密码，成功后 [onDone]（回到登录）。 */
@Composable
fun ForgotPasswordScreen(
    email: String?,
    onBack: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ForgotPasswordViewModel = hiltViewModel()
) {
    // Runs again whenever the email argument changes, so a new value passed in refills the field.
    LaunchedEffect(email) { viewModel.prefill(email) }

    SheetSurface(title = "找回密码", onDismissRequest = onBack, modifier = modifier) {
        EmailCodeFields(
            email = viewModel.email, onEmail = viewModel::onEmail, code = viewModel.code, onCode = viewModel::onCode,
            sending = viewModel.sending, cooldown = viewModel.cooldown, onSendCode = viewModel::sendCode,
        )
        InputField(viewModel.newPassword, viewModel::onNewPassword, Modifier.fillMaxWidth(), label = "新密码（至少 8 位）", isPassword = true, contentType = ContentType.NewPassword)
        InputField(viewModel.confirmPassword, viewModel::onConfirmPassword, Modifier.fillMaxWidth(), label = "确认新密码", isPassword = true, contentType = ContentType.NewPassword)

        FormMessage(viewModel.error, viewModel.info)

        // The button is disabled and relabeled while the request is loading, which blocks a second
        // submit.
        Button(onClick = { viewModel.submit(onDone) }, enabled = !viewModel.loading, modifier = Modifier.fillMaxWidth(), size = ButtonSize.Large) {
            Text(if (viewModel.loading) "提交中..." else "重置密码", color = AppTheme.colors.onPrimary)
        }
    }
}
