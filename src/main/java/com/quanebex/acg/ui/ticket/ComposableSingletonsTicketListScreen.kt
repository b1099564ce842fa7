/*
 * Keeps two composable lambdas, each built once when the object is first used, that draw the add
 * and assistant icons tinted with the theme's textPrimary color. Callers pass these stored
 * instances instead of building new lambdas on each recomposition.
 */
package com.quanebex.acg.ui.ticket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

object ComposableSingletonsTicketListScreenKt {
    // Cached composable lambda drawing the "new ticket" icon
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-818270072`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -818270072,
            tracked = false,
            block = @Composable {
                // The key given above matches the number in the field name and identifies this
                // lambda to the Compose runtime, so each stored lambda carries its own key.
                Icon(
                    imageVector = Icons.Add,
                    contentDescription = "新建工单",
                    tint = AppTheme.colors.textPrimary,
                )
            },
        ) as Function2<Composer, Int, Unit>

    // Cached composable lambda drawing the assistant icon
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-60361889`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -60361889,
            tracked = false,
            block = @Composable {
                // Both icons here use textPrimary, unlike the detail screen's send icon, which
                // uses primary.
                Icon(
                    imageVector = Icons.Recommend,
                    contentDescription = "AI 客服助手",
                    tint = AppTheme.colors.textPrimary,
                )
            },
        ) as Function2<Composer, Int, Unit>
}
