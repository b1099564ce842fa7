/*
 * Wraps BasicTextField in a themed box so that screens share one look for text entry. The caller
 * holds the text: each keystroke goes out through onValueChange, and the field shows whatever
 * value comes back. The whole appearance is built in the decorationBox, which draws the rounded,
 * bordered background and, beneath the editable text, the placeholder. An optional label sits
 * above the box, 6 dp away.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.theme.AppTheme
import com.quanebex.acg.ui.theme.ComponentSpacing

/**
 * Text field with an optional label above it and a placeholder inside while it is empty. A
 * password field masks its text and asks for the password keyboard; contentType feeds autofill.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    isPassword: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    contentType: ContentType? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    onImeAction: (() -> Unit)? = null,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (label != null) {
            Text(label, style = AppTheme.typography.labelLarge, color = AppTheme.colors.textSecondary)
        }
        // The autofill content type is attached as semantics only when one is given; otherwise an
        // empty Modifier leaves the chain as it is. isPassword overrides keyboardType, so a
        // caller's KeyboardType.Number becomes Password when both are set. KeyboardActions uses
        // onAny, so onImeAction runs for whichever imeAction key is pressed, and a null
        // onImeAction makes that key do nothing here. Disabled text switches to the tertiary
        // color.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (contentType != null) Modifier.semantics { this.contentType = contentType } else Modifier),
            enabled = enabled,
            textStyle = AppTheme.typography.bodyMedium.copy(
                color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textTertiary
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isPassword) KeyboardType.Password else keyboardType,
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(onAny = { onImeAction?.invoke() }),
            singleLine = singleLine,
            minLines = minLines,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            cursorBrush = SolidColor(AppTheme.colors.primary),
            decorationBox = { inner ->
                Box(
                    Modifier
                        .clip(AppTheme.shapes.small)
                        .background(AppTheme.colors.surfaceVariant)
                        .border(1.dp, AppTheme.colors.divider, AppTheme.shapes.small)
                        .padding(
                            horizontal = ComponentSpacing.TextField.paddingHorizontal,
                            vertical = ComponentSpacing.TextField.paddingVertical,
                        )
                ) {
                    // The placeholder is checked against the incoming value, so it disappears as
                    // soon as the caller accepts the first character. It is drawn before inner(),
                    // which puts the editable text and the cursor on top of it in the same Box.
                    if (value.isEmpty() && placeholder != null) {
                        Text(placeholder, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textTertiary)
                    }
                    inner()
                }
            },
        )
    }
}
