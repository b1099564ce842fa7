package com.quanebex.acg.ui.novel;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quanebex.acg.ui.component.TextKt;
import com.quanebex.acg.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Shared composable lambdas used by NovelDetailScreen. */
public final class ComposableSingletons$NovelDetailScreenKt {
    public static final ComposableSingletons$NovelDetailScreenKt INSTANCE = new ComposableSingletons$NovelDetailScreenKt();
    /**
     * Created once per class load and held in a static field, so every caller gets the same lambda
     * instance and Compose can skip recomposing it; the key passed in is the same one traced
     * below.
     */
    private static Function3<RowScope, Composer, Integer, Unit> lambda1988364620 = (Function3) ComposableLambdaKt.composableLambdaInstance(1988364620,
            false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$NovelDetailScreenKt::startReadingLabel);

    // Label of the "start reading" button
    static final Unit startReadingLabel(RowScope buttonScope, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C239@11481L6,239@11451L47:NovelDetailScreen.kt#fh64f7");
        // Compose skip check: when the changed bits for this group are exactly 16, no argument
        // changed and the body can be skipped; bit 0 forces execution.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1988364620, changed, -1,
                        "com.quanebex.acg.ui.novel.ComposableSingletons$NovelDetailScreenKt.lambda$1988364620.<anonymous> (NovelDetailScreen.kt:239)");
            }
            // The text colour is onPrimary, so this label only reads well on a primary-coloured
            // button background.
            TextKt.Text_s_bJxhk("开始阅读", null,
                    AppTheme.INSTANCE.getColors(composer, 6).getOnPrimary_0d7_KjU(), null, null, 0L, 0L, null, null, 0,
                    0, composer, 6, 0, 2042);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, this call keeps the composer's group structure in step
            // with the last composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1988364620$app() {
        return lambda1988364620;
    }
}
