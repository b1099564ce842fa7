/*
 * Shows a change-password form whose three masked fields, error line and submit button are all
 * driven by the injected ChangePasswordViewModel. Each keystroke is passed to that field's
 * handler, and each field displays only what the model holds. Pressing the button hands onDone to
 * submit, so leaving the screen is up to the model.
 */
package com.quanebex.acg.ui.profile.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 修改密码页 —— 三个密码输入框 + 提交按钮。
 *
 * 页面只负责把交互事件转给 [model] 并渲染它的状态。
 */
@Composable
fun ChangePasswordScreen(
    onBack: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    model: ChangePasswordViewModel = hiltViewModel(),
) {
    // The Scaffold's inner padding is applied before the fixed 16dp inset, so the form starts
    // below the top bar and then gets its own margin.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = "修改密码",
                onBack = onBack,
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // This is a controlled field: it shows model.oldPassword, so typed text appears only
            // once onOld stores it in the model.
            InputField(
                value = model.oldPassword,
                onValueChange = model::onOld,
                placeholder = "当前密码",
                modifier = Modifier.fillMaxWidth(),
                isPassword = true,
            )
            // The six-character hint is placeholder text only; this screen does not check the
            // length itself.
            InputField(
                value = model.newPassword,
                onValueChange = model::onNew,
                placeholder = "新密码（至少 6 位）",
                modifier = Modifier.fillMaxWidth(),
                isPassword = true,
            )
            InputField(
                value = model.confirmPassword,
                onValueChange = model::onConfirm,
                placeholder = "确认新密码",
                modifier = Modifier.fillMaxWidth(),
                isPassword = true,
            )

            // The error line is composed only while model.error is non-null, so no space is kept
            // for it when there is no error.
            model.error?.let { err ->
                Text(err, style = AppTheme.typography.bodySmall, color = AppTheme.colors.error)
            }

            // While submitting is true the button is disabled, so it cannot start a second submit.
            Button(
                onClick = { model.submit(onDone) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !model.submitting,
                size = ButtonSize.Large,
            ) {
                // The label reads the same submitting flag that disables the button.
                Text(
                    if (model.submitting) "提交中..." else "确认修改",
                    color = AppTheme.colors.onPrimary,
                )
            }
        }
    }
}
