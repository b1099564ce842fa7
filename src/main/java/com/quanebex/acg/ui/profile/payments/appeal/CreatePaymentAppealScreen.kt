/*
 * Renders a scrolling appeal form for one payment order, with all form state held in the injected
 * view model. On each composition the screen reads type, description, images, creating and error
 * from the view model, and sends every user edit back through its methods. Callbacks are wrapped
 * in remember so the chips, input field, image row and button get the same lambda across
 * recompositions. While creating is true, the image row and submit button are disabled and the
 * button label changes.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanebex.acg.data.model.AppealConst
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ImageAttachmentRow
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.SelectChip
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/**
 * "提交申诉" form for the payment order [orderNo]: type, description and up to 9 screenshots.
 */
@Composable
fun CreatePaymentAppealScreen(
    orderNo: String,
    onBack: () -> Unit,
    onCreated: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreatePaymentAppealViewModel = hiltViewModel(),
) {
    Scaffold(
        topBar = { TopBar(title = "提交申诉", onBack = onBack) },
        modifier = modifier,
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding)
                .verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(AppTheme.shapes.small)
                    .background(AppTheme.colors.surfaceVariant)
                    .padding(14.dp),
            ) {
                Text("关联订单", color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
                // The weighted spacer takes up the free width, which pushes the order number to
                // the right edge of the row.
                Spacer(Modifier.weight(1f))
                Text(orderNo, style = AppTheme.typography.bodyMedium)
            }

            // Type selector: one chip per appeal type.
            Text("问题类型", style = AppTheme.typography.titleSmall)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each entry is split into a key that is stored in the view model and a label that
                // is shown. Every chip gets weight 1f, so the chips share the row width equally
                // however many options there are.
                AppealConst.TYPE_OPTIONS.forEach { (key, label) ->
                    val selected = viewModel.type == key
                    // Keyed on the view model and the option key, so each chip keeps a stable
                    // click lambda. A chip shows as selected when the view model's type equals its
                    // key.
                    val onSelect = remember(viewModel, key) { { viewModel.onType(key) } }
                    SelectChip(
                        label = label,
                        selected = selected,
                        onClick = onSelect,
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            Text("问题描述", style = AppTheme.typography.titleSmall)
            // Remembering the method reference per view model gives the input field an unchanged
            // callback on recomposition.
            val onDescriptionChanged = remember(viewModel) { viewModel::onDescription }
            InputField(
                value = viewModel.description,
                onValueChange = onDescriptionChanged,
                placeholder = "请说明问题，例如支付时间、金额、支付方式等",
                modifier = Modifier.fillMaxWidth(),
                singleLine = false,
                minLines = 5,
            )

            Text("支付凭证截图（最多 9 张）", style = AppTheme.typography.titleSmall)
            Text(
                "请上传「支付成功 / 账单详情」截图，需清晰可见订单号、金额与支付时间；其他图片可能导致申诉被驳回。",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary,
            )
            val onImageAdded = remember(viewModel) { viewModel::addImages }
            val onImageRemoved = remember(viewModel) { viewModel::removeImage }
            // The row is disabled during submission, so images cannot be added or removed while a
            // request is in flight.
            ImageAttachmentRow(
                images = viewModel.images,
                onAdd = onImageAdded,
                onRemove = onImageRemoved,
                maxCount = CreatePaymentAppealViewModel.MAX_IMAGES,
                enabled = !viewModel.creating,
            )

            // The error text appears only while the view model holds a non-null error.
            viewModel.error?.let { err ->
                Text(err, color = AppTheme.colors.error, style = AppTheme.typography.bodySmall)
            }

            // The button is disabled while creating is true, so a second tap cannot call submit
            // again until the current attempt ends.
            val submitEnabled = !viewModel.creating
            val submitModifier = Modifier.fillMaxWidth()
            // orderNo and onCreated are remember keys, so a new order number or callback rebuilds
            // the lambda instead of submitting with stale values.
            val onSubmit = remember(viewModel, orderNo, onCreated) {
                { viewModel.submit(orderNo, onCreated) }
            }
            Button(
                onClick = onSubmit,
                modifier = submitModifier,
                enabled = submitEnabled,
                size = ButtonSize.Large,
            ) {
                Text(if (viewModel.creating) "提交中..." else "提交申诉", color = AppTheme.colors.onPrimary)
            }
        }
    }
}
