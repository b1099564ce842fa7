/*
 * Keeps one composable lambda, built once when the object is first used, that draws the send icon
 * tinted with the theme's primary color, so callers can pass the same stored instance on every
 * recomposition.
 */
package com.quanebex.acg.ui.ticket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

object ComposableSingletonsTicketDetailScreenKt {
    // Cached composable lambda drawing the send icon
    @Suppress("UNCHECKED_CAST")
    internal val lambda1730907096: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1730907096,
            tracked = false,
            block = @Composable {
                // The content description is a fixed label for accessibility services; the tint is
                // read from the theme each time the block runs.
                Icon(
                    imageVector = Icons.Send,
                    contentDescription = "发送",
                    tint = AppTheme.colors.primary,
                )
            },
        ) as Function2<Composer, Int, Unit>
}
