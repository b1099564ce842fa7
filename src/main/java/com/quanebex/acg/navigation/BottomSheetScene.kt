/*
 * Shows a navigation scene in which the entry beneath a sheet stays on screen while the sheet
 * slides up from the bottom over a scrim. On first composition the visible flag changes from false
 * to true, which starts the scrim fade and the sheet slide together. Tapping the scrim calls
 * goBack on the controller taken from LocalNavController.
 */
package com.quanebex.acg.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

import com.quanebex.acg.ui.theme.AppTheme

/**
 * 底部弹出场景：屏幕停留在下层页面 [background]，[sheet] 从底部滑入，带半透明遮罩；
 * 点击遮罩即返回上一页。
 */

internal class BottomSheetScene<T : Any>(
    override val key: Any,
    private val background: NavEntry<T>,
    private val sheet: NavEntry<T>,
    override val previousEntries: List<NavEntry<T>>,
) : Scene<T> {
    /**
     * Lists the background before the sheet, so the scene reports both entries as shown at once.
     */
    override val entries: List<NavEntry<T>> = listOf(background, sheet)
    /**
     * visible starts false and the LaunchedEffect sets it to true after the first composition.
     * AnimatedVisibility therefore sees a change from false to true and plays its enter
     * transitions; if visible started as true, the sheet would appear without animating.
     */
    override val content: @Composable () -> Unit = {
        val controller = LocalNavController.current
        var visible by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { visible = true }

        Box(Modifier.fillMaxSize()) {
            // Drawn first, so the scrim and the sheet stack above it inside the Box.
            background.Content()
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(220)),
                exit = fadeOut(tween(180)),
            ) {
                // Passing null for indication means a tap on the scrim draws no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.scrim)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) { controller.goBack() }
                )
            }
            // The slide offset lambda returns the sheet's full height, so the sheet starts just
            // below the bottom edge. The slide takes 280 ms on entry and 220 ms on exit, each
            // longer than the matching fade.
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = androidx.compose.animation.slideInVertically(animationSpec = tween(280)) { it } +
                    androidx.compose.animation.fadeIn(tween(220)),
                exit = androidx.compose.animation.slideOutVertically(animationSpec = tween(220)) { it } +
                    androidx.compose.animation.fadeOut(tween(180)),
            ) { sheet.Content() }
        }
    }
}
