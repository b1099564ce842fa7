package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Remote image through Coil, clipped to shape; the surface-variant fill shows while it loads and
 * where it fails or the url is null.
 */
@Composable
fun NetworkImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Coil receives the url as the model. clip comes before background, so the placeholder fill
    // takes the same shape as the image.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.clip(shape).background(AppTheme.colors.surfaceVariant),
        contentScale = contentScale,
    )
}
