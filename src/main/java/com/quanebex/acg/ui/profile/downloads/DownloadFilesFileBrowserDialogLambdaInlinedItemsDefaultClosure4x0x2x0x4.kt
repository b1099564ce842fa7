/*
 * Draws one clickable row of the file list, made of an icon, the file name and, for APK files, an
 * install label. Clicking a directory assigns it to the shared dirState, while clicking any other
 * file passes it to openFile with the context. The row reads its file from items by index.
 */
package com.quanebex.acg.ui.profile.downloads

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme
import java.io.File

/**
 * 文件列表项
 * @param items 列表文件
 * @param context 上下文
 * @param dirState 当前目录
 */
class DownloadFilesFileBrowserDialogLambdaInlinedItemsDefaultClosure4x0x2x0x4(
    private val items: List<File>,
    private val context: Context,
    private val dirState: MutableState<File>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val file = items[index]
        // Keyed on file and context, so recomposing the same row reuses the same handler.
        val onClick = remember(file, context) {
            {
                // Checked when clicked, not when drawn, so a path that changed type in between
                // takes its current branch.
                if (file.isDirectory) {
                    dirState.value = file
                } else {
                    openFile(context, file)
                }
            }
        }
        // Clip comes before clickable so the ripple stays inside the small shape. Padding comes
        // after so the padded area is also tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.small)
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = if (file.isDirectory) Icons.Category else Icons.InsertDriveFile
            val tint = if (file.isDirectory) AppTheme.colors.primary else AppTheme.colors.textSecondary
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
            Spacer(Modifier.width(10.dp))
            // Weight 1f gives the name the remaining width, pushing the install label to the row's
            // end.
            Text(text = file.name, modifier = Modifier.weight(1f), style = AppTheme.typography.bodyMedium)
            // Matching ignores case, so "app.APK" also shows the label.
            if (file.extension.equals("apk", ignoreCase = true)) {
                Text("安装", color = AppTheme.colors.primary, style = AppTheme.typography.labelSmall)
            }
        }
    }
}
