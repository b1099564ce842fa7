/*
 * Renders the form for changing the account email. It has an email field with a send-code button,
 * a code field, status and error text, and a submit button. Every value shown is read from
 * ChangeEmailViewModel properties, and each edit or click calls straight back into its onEmail,
 * onCode, sendCode or submit, so the screen keeps no state of its own. Submitting stays disabled
 * until codeSent is true. onDone is handed to submit rather than called here.
 */
package com.quanebex.acg.ui.profile.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/**
 * The viewModel parameter defaults to a Hilt-provided instance, and a caller may pass one
 * explicitly instead.
 */
@Composable
fun ChangeEmailScreen(
    onBack: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ChangeEmailViewModel = hiltViewModel(),
) {
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = "修改邮箱", onBack = onBack) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The email field has weight 1f, so it takes whatever width the 8dp spacer and the
            // button leave over.
            Row(verticalAlignment = Alignment.CenterVertically) {
                InputField(
                    value = viewModel.newEmail,
                    onValueChange = viewModel::onEmail,
                    label = "新邮箱地址",
                    modifier = Modifier.weight(1f),
                    keyboardType = KeyboardType.Email,
                )
                Spacer(Modifier.width(8.dp))
                // The button is disabled only while sending, which blocks a second request during
                // one in flight. It stays enabled after codeSent so the user can request a code
                // again.
                Button(
                    onClick = viewModel::sendCode,
                    enabled = !viewModel.sending,
                    type = ButtonType.Secondary,
                ) {
                    Text(
                        when {
                            viewModel.sending -> "发送中"
                            viewModel.codeSent -> "重新发送"
                            else -> "发送验证码"
                        },
                    )
                }
            }
            InputField(
                value = viewModel.code,
                onValueChange = viewModel::onCode,
                label = "邮箱验证码",
                modifier = Modifier.fillMaxWidth(),
                keyboardType = KeyboardType.Number,
            )
            // info and error are checked separately, so both lines can show at once and each
            // appears only when non-null.
            viewModel.info?.let { Text(it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall) }
            viewModel.error?.let { Text(it, color = AppTheme.colors.error, style = AppTheme.typography.bodySmall) }
            // Both conditions must hold: with codeSent=false the button stays disabled whatever
            // code is typed.
            Button(
                onClick = { viewModel.submit(onDone) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !viewModel.submitting && viewModel.codeSent,
                size = ButtonSize.Large,
            ) { Text(if (viewModel.submitting) "提交中..." else "确认修改", color = AppTheme.colors.onPrimary) }
        }
    }
}
