package com.quanebex.acg.ui.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ImageAttachmentRow
import com.quanebex.acg.ui.component.InputField
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/**
 * "创建工单" form: title, content and up to [CreateTicketViewModel.MAX_IMAGES] images; a [ticketType]
 * from the route presets the category.
 */
@Composable
fun CreateTicketScreen(
    ticketType: String?,
    onBack: () -> Unit,
    onCreated: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreateTicketViewModel = hiltViewModel(),
) {
    LaunchedEffect(ticketType) { ticketType?.let(viewModel::onCategory) }
    Scaffold(
        topBar = { TopBar(title = "创建工单", onBack = onBack) },
        modifier = modifier,
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding)
                .verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val onTitle = remember(viewModel) { CreateTicketScreenCreateTicketScreenClosure2x1x3x1(viewModel) }
            val onContent = remember(viewModel) { CreateTicketScreenCreateTicketScreenClosure2x1x4x1(viewModel) }
            val onImagesAdded = remember(viewModel) { CreateTicketScreenCreateTicketScreenClosure2x1x5x1(viewModel) }
            val onImageRemoved = remember(viewModel) { CreateTicketScreenCreateTicketScreenClosure2x1x6x1(viewModel) }
            Text("标题", style = AppTheme.typography.titleSmall)
            InputField(
                value = viewModel.title,
                onValueChange = { onTitle(it) },
                placeholder = "请简要描述问题",
                modifier = Modifier.fillMaxWidth(),
            )
            Text("问题描述", style = AppTheme.typography.titleSmall)
            InputField(
                value = viewModel.content,
                onValueChange = { onContent(it) },
                placeholder = "请详细描述遇到的问题",
                modifier = Modifier.fillMaxWidth(),
                singleLine = false,
                minLines = 5,
            )
            Text("图片（最多 ${CreateTicketViewModel.MAX_IMAGES} 张）", style = AppTheme.typography.titleSmall)
            ImageAttachmentRow(
                images = viewModel.images,
                onAdd = { onImagesAdded(it) },
                onRemove = { onImageRemoved(it) },
                maxCount = CreateTicketViewModel.MAX_IMAGES,
                enabled = !viewModel.submitting,
            )
            viewModel.error?.let { err ->
                Text(err, color = AppTheme.colors.error, style = AppTheme.typography.bodySmall)
            }
            Button(
                onClick = { viewModel.submit(onCreated) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !viewModel.submitting,
                size = ButtonSize.Large,
            ) {
                Text(if (viewModel.submitting) "提交中..." else "提交工单", color = AppTheme.colors.onPrimary)
            }
        }
    }
}
