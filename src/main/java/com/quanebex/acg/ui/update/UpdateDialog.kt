/*
 * Renders an update prompt whose lower half follows the download state the caller passes in. With
 * no download it offers the action buttons, while downloading it shows a progress bar, and when
 * ready it offers an install button. The dialog keeps no download state of its own: after onUpdate
 * the caller must supply the new UpdateDownload value, and onInstall hands the downloaded file
 * back to the caller. Closing the dialog is blocked for forced updates and while a download runs.
 */
package com.quanebex.acg.ui.update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.quanebex.acg.UpdateDownload
import com.quanebex.acg.data.model.UpdateInfo
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme
import java.io.File

/**
 * Recomposition with a new download value is what moves the dialog between its button, progress
 * and install views.
 */
@Composable
fun UpdateDialog(
    info: UpdateInfo,
    download: UpdateDownload?,
    onUpdate: () -> Unit,
    onInstall: (File) -> Unit,
    onDismiss: () -> Unit
) {
    // Forced updates and running downloads cannot be dismissed
    val dismissable = !info.force && download !is UpdateDownload.Downloading
    // The lambda is rebuilt whenever dismissable changes, for example when a download starts, so a
    // stale copy cannot call onDismiss after closing has been locked.
    val requestDismiss = remember(dismissable, onDismiss) {
        {
            // This repeats the DialogProperties check so that any dismiss request arriving while
            // closing is locked is dropped.
            if (dismissable) {
                onDismiss()
            }
        }
    }

    // Back presses and taps outside are turned off together with the guard in requestDismiss.
    Dialog(
        onDismissRequest = requestDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissable,
            dismissOnClickOutside = dismissable
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.large)
                .background(AppTheme.colors.surface)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = info.title,
                style = AppTheme.typography.titleLarge
            )
            Text(
                text = "新版本 ${info.version}",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )
            // A description that is empty or only whitespace is left out; a long one is capped at
            // 240dp and scrolls inside the dialog.
            if (info.description.isNotBlank()) {
                Text(
                    text = info.description,
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier
                        .heightIn(max = 240.dp)
                        .verticalScroll(rememberScrollState())
                )
            }

            when (download) {
                null -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Forced updates leave only the update button, so the user has no way to
                        // postpone.
                        if (!info.force) {
                            // Calling onDismiss directly is fine here because this branch only
                            // runs with no download and no force, when dismissable is true.
                            Button(
                                onClick = onDismiss,
                                modifier = Modifier.weight(1f),
                                type = ButtonType.Secondary,
                                size = ButtonSize.Large
                            ) {
                                Text("稍后再说")
                            }
                        }
                        Button(
                            onClick = onUpdate,
                            modifier = Modifier.weight(1f),
                            size = ButtonSize.Large
                        ) {
                            Text("立即更新")
                        }
                    }
                }
                is UpdateDownload.Downloading -> {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(6.dp)
                                .clip(AppTheme.shapes.full)
                                .background(AppTheme.colors.primary.copy(alpha = 0.15f))
                        ) {
                            // The filled width is the clamped progress fraction, so 0.37 fills 37%
                            // of the track and values outside 0..1 cannot overflow or invert the
                            // bar.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(download.progress.coerceIn(0f, 1f))
                                    .height(6.dp)
                                    .clip(AppTheme.shapes.full)
                                    .background(AppTheme.colors.primary)
                            )
                        }
                        // The percentage uses the same clamp and truncates, so 0.999 reads 99% and
                        // 1.2 reads 100%.
                        Text(
                            text = "正在下载 ${(download.progress.coerceIn(0f, 1f) * 100).toInt()}%",
                            style = AppTheme.typography.labelSmall,
                            color = AppTheme.colors.textSecondary
                        )
                    }
                }
                is UpdateDownload.Ready -> {
                    // Keying on download means a new Ready value with a different file gets a
                    // fresh click handler.
                    Button(
                        onClick = remember(onInstall, download) {
                            { onInstall(download.file) }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.Large
                    ) {
                        Text("安装更新")
                    }
                }
            }

            // The mandatory-update notice stays below whichever state view is showing, as long as
            // the update is forced.
            if (info.force) {
                Text(
                    text = "此为必要更新，请更新后继续使用",
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.textTertiary
                )
            }
        }
    }
}
