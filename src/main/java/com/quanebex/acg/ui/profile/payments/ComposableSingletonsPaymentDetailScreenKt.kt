/*
 * Holds two composable lambdas that draw the text inside buttons on the payment detail screen.
 * Each lambda is built once with a fixed integer key and reused on every composition. Each one
 * asks the composer whether it must run. If it runs, it wraps its drawing in trace events when
 * tracing is on. If not, it skips its group so the earlier output stays.
 */
package com.quanebex.acg.ui.profile.payments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/** Stable singletons of PaymentDetailScreen */
object `ComposableSingletons$PaymentDetailScreenKt` {

    /**
     * Button content with key `440466949`.
     *
     * Source location: `PaymentDetailScreen.kt:82`
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$440466949`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            440466949,
            false
        ) { _: RowScope, composer: Composer, changed: Int ->
            sourceInformation(composer, "C82@3271L6,82@3241L47:PaymentDetailScreen.kt#jipglt")
            // The mask keeps bits 0 and 4 of changed. A value of 16 gives 16, so the first
            // argument is false and the composer may skip. A value of 17 gives 17, and 0 gives 0;
            // both differ from 16, so the text is drawn again.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Trace events cost work, so they are only emitted while a trace is being
                // recorded. The key and source line in the event name identify this lambda.
                if (isTraceInProgress()) {
                    traceEventStart(
                        440466949, changed, -1,
                        "com.quanebex.acg.ui.profile.payments.ComposableSingletons" +
                            "\$PaymentDetailScreenKt.lambda\$440466949.<anonymous> " +
                            "(PaymentDetailScreen.kt:82)"
                    )
                }
                // The text is a composable lambda invoked with this composer, as the compiled form does.
                (@Composable { Text("继续支付", color = AppTheme.colors.onPrimary) } as (Composer, Int) -> Unit)(composer, 0)
                // Closes the trace section opened above before the lambda returns.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When skipping, the composer jumps past this group's stored slots and keeps the
                // text drawn last time.
                composer.skipToGroupEnd()
            }
            // The explicit Unit matches the declared Function3 return type.
            Unit
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Button content with key `-1567380859`.
     *
     * Source location: `PaymentDetailScreen.kt:103`
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-1567380859`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1567380859,
            false
        ) { _: RowScope, composer: Composer, changed: Int ->
            sourceInformation(composer, "C103@4238L6,103@4202L51:PaymentDetailScreen.kt#jipglt")
            // Same skip rule and mask example as the first lambda.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1567380859, changed, -1,
                        "com.quanebex.acg.ui.profile.payments.ComposableSingletons" +
                            "\$PaymentDetailScreenKt.lambda\$-1567380859.<anonymous> " +
                            "(PaymentDetailScreen.kt:103)"
                    )
                }
                // Uses the primary color rather than onPrimary, so this text is styled for a
                // non-filled button surface.
                // The text is a composable lambda invoked with this composer, as the compiled form does.
                (@Composable { Text("反馈未到账 / 申诉", color = AppTheme.colors.primary) } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        } as Function3<RowScope, Composer, Int, Unit>
}
