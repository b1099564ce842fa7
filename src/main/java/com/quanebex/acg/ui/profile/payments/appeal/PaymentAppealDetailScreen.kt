/*
 * Shows one payment appeal in detail and, when the appeal asks for more information, a form for
 * sending extra text and images. The screen asks the view model to load the appeal by its public
 * id. It then collects the view model's UI state and shows a centered spinner, a centered error
 * message, or a scrolling column of cards. Card and DetailRow give each section the same look.
 * SupplementForm reads and writes its draft text, images, error and submitting flag directly on
 * the view model, which owns them.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.ImageAttachmentRow
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.RemoteImageRow
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun PaymentAppealDetailScreen(
    publicId: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentAppealDetailViewModel = hiltViewModel(),
) {
    // Keyed on publicId, so load runs on first composition and again only when the id changes, not
    // on every recomposition.
    LaunchedEffect(publicId) { viewModel.load(publicId) }
    // The state is collected only while the lifecycle is at least STARTED, so a screen in the
    // background stops observing.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = "申诉详情", onBack = onBack) },
    ) { padding ->
        when (val uiState = state) {
            is AppealDetailUiState.Loading -> {
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularLoading(size = 32.dp)
                }
            }

            is AppealDetailUiState.Error -> {
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Text(uiState.message, color = AppTheme.colors.textSecondary)
                }
            }

            is AppealDetailUiState.Success -> {
                val appeal = uiState.appeal
                // The scaffold padding comes before verticalScroll, so the scrolling area sits
                // below the top bar. The 16.dp padding comes after it, so the inset lies inside
                // the content and scrolls with it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Card {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) gives the type label all leftover width, pushing the
                            // status label to the right edge at its natural width.
                            Text(
                                appeal.typeLabel,
                                style = AppTheme.typography.titleMedium,
                                modifier = Modifier.weight(1f),
                            )
                            Text(
                                appeal.statusLabel,
                                style = AppTheme.typography.labelLarge,
                                color = appealStatusColor(appeal.status),
                            )
                        }
                        DetailRow(label = "关联订单", value = appeal.outTradeNo)
                        // Timestamps are cut to seconds and shown with a space instead of 'T'
                        DetailRow(label = "提交时间", value = appeal.createdAt.take(19).replace('T', ' '))
                        // resolvedAt is optional, so the row is skipped when it is null or blank.
                        // An appeal with no handling time then shows only the submission time.
                        appeal.resolvedAt?.takeIf { it.isNotBlank() }?.let {
                            DetailRow(label = "处理时间", value = it.take(19).replace('T', ' '))
                        }
                    }

                    Card {
                        Text("问题描述", style = AppTheme.typography.titleSmall, color = AppTheme.colors.textSecondary)
                        // A blank description shows a dash instead of an empty line, so the card
                        // never looks broken.
                        Text(appeal.description.ifBlank { "—" }, style = AppTheme.typography.bodyMedium)
                        if (appeal.images.isNotEmpty()) {
                            Spacer(Modifier.height(4.dp))
                            RemoteImageRow(urls = appeal.images)
                        }
                    }

                    // The reply card appears only when adminNote has non-whitespace text.
                    if (appeal.adminNote.isNotBlank()) {
                        Card {
                            Text("客服回复", style = AppTheme.typography.titleSmall, color = AppTheme.colors.textSecondary)
                            Text(appeal.adminNote, style = AppTheme.typography.bodyMedium)
                        }
                    }

                    // The supplement form is offered only while the appeal is flagged
                    // needMoreInfo. Otherwise the screen is read-only.
                    if (appeal.needMoreInfo) {
                        SupplementForm(viewModel = viewModel)
                    }
                }
            }
        }
    }
}

@Composable
private fun Card(content: @Composable ColumnScope.() -> Unit) {
    // Clip is applied before background so the fill follows the rounded shape. Padding comes last
    // so content stays inset within the colored area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Text(label, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textSecondary)
        // The weighted spacer takes the free width, keeping the label at the left and the value at
        // the right edge.
        Spacer(Modifier.weight(1f))
        Text(value, style = AppTheme.typography.bodyMedium)
    }
}

@Composable
private fun SupplementForm(viewModel: PaymentAppealDetailViewModel) {
    Card {
        Text("补充材料", style = AppTheme.typography.titleSmall)
        Text("客服需要更多信息，请补充说明或上传截图。", style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)

        // The draft text lives in the view model, and each edit is passed through onSupplementText
        // rather than held locally.
        InputField(
            value = viewModel.supplementText,
            onValueChange = { viewModel.onSupplementText(it) },
            label = "补充说明",
            modifier = Modifier.fillMaxWidth(),
            singleLine = false,
            minLines = 3,
        )

        // The image limit comes from the view model's MAX_IMAGES constant. Adding and removing
        // images is disabled while a submission is in progress.
        ImageAttachmentRow(
            images = viewModel.supplementImages,
            onAdd = { viewModel.addImages(it) },
            onRemove = { viewModel.removeImage(it) },
            maxCount = PaymentAppealDetailViewModel.MAX_IMAGES,
            enabled = !viewModel.submitting,
        )

        // The error line is shown only when the view model has set a message.
        viewModel.supplementError?.let {
            Text(it, style = AppTheme.typography.bodySmall, color = AppTheme.colors.error)
        }

        // The button is disabled while submitting so a second tap cannot start another submission.
        // Its label switches to an in-progress text at the same time.
        Button(
            onClick = { viewModel.submitSupplement() },
            modifier = Modifier.fillMaxWidth(),
            enabled = !viewModel.submitting,
            size = ButtonSize.Large,
        ) {
            Text(if (viewModel.submitting) "提交中..." else "提交补充", color = AppTheme.colors.onPrimary)
        }
    }
}
