/*
 * Draws a pill-shaped two-state toggle whose thumb slides between the track's ends, while the
 * caller holds the checked state.
 */
package com.quanebex.acg.ui.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.theme.AppTheme

/**
 * On/off switch: primary track with the thumb at the end when checked.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The thumb's x offset animates between 0 and 20 dp. The 44 dp track minus 2 dp of padding on
    // each side leaves 40 dp, so a 20 dp thumb at offset 20 ends flush with the far edge.
    val thumbOffset by animateDpAsState(if (checked) 20.dp else 0.dp, label = "thumb")
    // toggleable gives the whole track Switch semantics and calls onCheckedChange with the negated
    // value. The track does not flip on its own; it changes only when the caller passes the new
    // value back.
    Box(
        modifier
            .size(width = 44.dp, height = 24.dp)
            .clip(AppTheme.shapes.full)
            .background(if (checked) AppTheme.colors.primary else AppTheme.colors.divider)
            .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(2.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(Modifier.offset(x = thumbOffset).size(20.dp).clip(AppTheme.shapes.full).background(Color.White))
    }
}
