package com.quanebex.acg.ui.icon

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 项目包内的 Icon 重载，仅做透传：全部转发到 material3 的 Icon。
 */

@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) = androidx.compose.material3.Icon(
    imageVector = imageVector,
    contentDescription = contentDescription,
    modifier = modifier,
    tint = tint
)

/**
 * Painter overload of the same pass-through; Color.Unspecified is forwarded unchanged, so any
 * default tint comes from the material3 Icon.
 */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified
) = androidx.compose.material3.Icon(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier,
    tint = tint
)
