/*
 * Builds two horizontal thumbnail strips. The first holds images the user picks from the system
 * photo picker, before they are sent. The second shows remote image urls. In the first strip the
 * caller owns the list: picks go out through onAdd and removals through onRemove, and the strip
 * redraws from whatever list comes back. The free slot count is recomputed on each composition
 * from maxCount minus the list size, and it drives the picker limit, the trimming of the picker's
 * result and whether the add tile shows.
 */
package com.quanebex.acg.ui.component

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Picked images as thumbnails, each with a remove mark, then an add tile while fewer than
 * maxCount are held; the picker asks for at most the remaining number. Disabled, nothing reacts.
 */
@Composable
fun ImageAttachmentRow(
    images: List<Uri>,
    onAdd: (List<Uri>) -> Unit,
    onRemove: (Uri) -> Unit,
    maxCount: Int,
    enabled: Boolean = true,
    thumbnailSize: Int = 72,
) {
    // Example: maxCount 9 with 7 images gives 2 free slots. With 9 or more images it is zero or
    // below and the add tile is hidden.
    val remaining = maxCount - images.size
    // PickMultipleVisualMedia rejects a limit below 2, so the limit is raised to at least 2. With
    // one slot left the user may pick two, and take(remaining) keeps only the first.
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(maxOf(2, remaining))
    ) { uris -> if (uris.isNotEmpty()) onAdd(uris.take(remaining)) }
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(images.size) { i ->
            val uri = images[i]
            Box(Modifier.size(thumbnailSize.dp)) {
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier.size(thumbnailSize.dp).clip(AppTheme.shapes.small).background(AppTheme.colors.surfaceVariant),
                    contentScale = ContentScale.Crop,
                )
                // The remove mark is a sibling drawn over the thumbnail and pinned to its top end
                // corner, so it covers part of the image rather than taking extra space. When
                // enabled is false its click does nothing.
                Box(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(2.dp)
                        .size(20.dp)
                        .clip(AppTheme.shapes.full)
                        .background(AppTheme.colors.scrim)
                        .clickable(enabled = enabled) { onRemove(uri) },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Close, contentDescription = "移除", modifier = Modifier.size(14.dp), tint = AppTheme.colors.onPrimary)
                }
            }
        }
        // The add tile shows only while a slot is free. A tap opens the picker for images only,
        // with no video.
        if (remaining > 0) item {
            Box(
                Modifier
                    .size(thumbnailSize.dp)
                    .clip(AppTheme.shapes.small)
                    .border(1.dp, AppTheme.colors.divider, AppTheme.shapes.small)
                    .clickable(enabled = enabled) {
                        picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Add, contentDescription = "添加图片", tint = AppTheme.colors.textTertiary)
            }
        }
    }
}

/**
 * Row of remote images (already uploaded attachments), height dp tall and square.
 */
@Composable
fun RemoteImageRow(urls: List<String>, height: Int = 72) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(urls.size) { i ->
            NetworkImage(url = urls[i], contentDescription = null, modifier = Modifier.size(height.dp), shape = AppTheme.shapes.small)
        }
    }
}
