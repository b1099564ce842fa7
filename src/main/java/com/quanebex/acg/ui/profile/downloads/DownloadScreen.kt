package com.quanebex.acg.ui.profile.downloads

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.download.DownloadTask
import com.quanebex.acg.data.download.StoragePermission
import com.quanebex.acg.ui.component.AppToast
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Switch
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme
import com.quanebex.acg.ui.theme.ComponentSpacing
import java.io.File
import kotlinx.coroutines.launch

/**
 * 下载管理：保存位置、任务列表（暂停 / 继续 / 删除 / 解压 / 打开 / 浏览 / 导出），删除确认与解压目录浏览弹窗。
 */
@Composable
fun DownloadScreen(
    onBack: () -> Unit,
    onGameClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DownloadViewModel = hiltViewModel(),
) {
    val tasks by viewModel.tasks.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pendingDelete = remember { mutableStateOf<DownloadTask?>(null) }
    val browsing = remember { mutableStateOf<String?>(null) }
    val pendingExport = remember { mutableStateOf<String?>(null) }
    val exportMsg = remember { mutableStateOf<String?>(null) }
    // 选择导出目录；结果只带目录，源路径在启动前记在 pendingExport。
    val treeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        val src = pendingExport.value
        pendingExport.value = null
        if (uri != null && src != null) {
            scope.launch(block = DownloadScreenDownloadScreenTreeLauncherClosure1x1x2(context, src, uri, exportMsg))
        }
    }
    LaunchedEffect(exportMsg.value) {
        exportMsg.value?.let { AppToast.show(it); exportMsg.value = null }
    }

    Scaffold(modifier, { TopBar("下载管理", onBack = onBack) }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item(key = "dir") { DownloadDirHeader(context, viewModel.downloadDirPath()) }
            if (tasks.isEmpty()) {
                item(key = "empty") {
                    Text("暂无下载任务", Modifier.fillMaxWidth().padding(24.dp), color = AppTheme.colors.textTertiary)
                }
            }
            val keyAt = DownloadScreenDownloadScreenLambdaInlinedItemsDefaultClosure20x0x1x0x2({ (it as DownloadTask).id }, tasks)
            items(
                tasks.size,
                key = { keyAt(it)!! },
                contentType = DownloadScreenDownloadScreenLambdaInlinedItemsDefaultClosure20x0x1x0x3(
                    DownloadScreenDownloadScreenLambdaInlinedItemsDefaultClosure20x0x1x0x1,
                    tasks,
                ),
                itemContent = {
                    DownloadScreenDownloadScreenLambdaInlinedItemsDefaultClosure20x0x1x0x4(
                        tasks, viewModel, context, treeLauncher, onGameClick, pendingDelete, browsing, pendingExport,
                    )(this, it)
                },
            )
        }
    }

    pendingDelete.value?.let { task ->
        DeleteDialog(
            task,
            viewModel.deleteFileDefault,
            onConfirm = { deleteFile, remember ->
                if (remember) viewModel.rememberDeleteChoice(deleteFile)
                viewModel.remove(task.id, deleteFile)
                pendingDelete.value = null
            },
            onDismiss = { pendingDelete.value = null },
        )
    }
    browsing.value?.let { path ->
        DownloadFilesFileBrowserDialog(path, onDismiss = { browsing.value = null })
    }
}

/** 保存位置；未授予「所有文件访问」时提示授权后保存到公共下载目录。 */
@Composable
private fun DownloadDirHeader(context: Context, path: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("保存位置：$path", style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
        if (!runCatching { StoragePermission.granted(context) }.getOrDefault(false)) {
            Text(
                "授权「所有文件访问」后保存到 Download/Xyouacg",
                Modifier.clickable { runCatching { context.startActivity(StoragePermission.requestIntent(context.packageName)) } },
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.primary,
            )
        }
    }
}

@Composable
private fun DeleteDialog(
    task: DownloadTask,
    deleteFileDefault: Boolean,
    onConfirm: (deleteFile: Boolean, remember: Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    var deleteFile by remember { mutableStateOf(deleteFileDefault) }
    var rememberChoice by remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .clip(AppTheme.shapes.large)
                .background(AppTheme.colors.surface)
                .padding(ComponentSpacing.Dialog.padding),
            verticalArrangement = Arrangement.spacedBy(ComponentSpacing.Dialog.titleSpacing),
        ) {
            Text("删除任务", style = AppTheme.typography.titleMedium)
            Text(task.title, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textSecondary)
            SwitchRow("同时删除已下载的文件", deleteFile) { deleteFile = it }
            SwitchRow("记住选择，不再询问", rememberChoice) { rememberChoice = it }
            Row(
                Modifier.fillMaxWidth().padding(top = ComponentSpacing.Dialog.contentSpacing),
                horizontalArrangement = Arrangement.spacedBy(ComponentSpacing.Dialog.buttonSpacing, Alignment.End),
            ) {
                Button(onClick = onDismiss, type = ButtonType.Ghost) { Text("取消") }
                Button(onClick = { onConfirm(deleteFile, rememberChoice) }, type = ButtonType.Danger) {
                    Text("删除", color = AppTheme.colors.onError)
                }
            }
        }
    }
}

@Composable
private fun SwitchRow(text: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f), style = AppTheme.typography.bodyMedium)
        Switch(checked, onChange)
    }
}

/** 浏览解压目录：目录在前、按名称排序；点目录进入，点文件用系统应用打开。 */
@Composable
private fun DownloadFilesFileBrowserDialog(path: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val root = remember(path) { File(path) }
    val dirState = remember(path) { mutableStateOf(root) }
    val files = dirState.value.listFiles().orEmpty().sortedWith(
        DownloadFilesFileBrowserDialogLambdaInlinedThenByClosure4x0x1x1(DownloadFilesFileBrowserDialogLambdaInlinedCompareByDescendingClosure4x0x1x1()),
    )
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .clip(AppTheme.shapes.large)
                .background(AppTheme.colors.surface)
                .padding(ComponentSpacing.Dialog.padding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(dirState.value.name, style = AppTheme.typography.titleMedium)
            if (dirState.value != root) {
                Text(
                    "返回上一级",
                    Modifier.clickable { dirState.value = dirState.value.parentFile ?: root },
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.labelLarge,
                )
            }
            Box(Modifier.heightIn(max = 360.dp)) {
                LazyColumn {
                    items(
                        files.size,
                        contentType = DownloadFilesFileBrowserDialogLambdaInlinedItemsDefaultClosure4x0x2x0x3(
                            DownloadFilesFileBrowserDialogLambdaInlinedItemsDefaultClosure4x0x2x0x1,
                            files,
                        ),
                        itemContent = { DownloadFilesFileBrowserDialogLambdaInlinedItemsDefaultClosure4x0x2x0x4(files, context, dirState)(this, it) },
                    )
                }
            }
            Button(onClick = onDismiss, modifier = Modifier.align(Alignment.End), type = ButtonType.Ghost) { Text("关闭") }
        }
    }
}
