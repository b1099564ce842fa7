package com.quanebex.acg.ui.novel;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quanebex.acg.ui.component.TextKt;
import com.quanebex.acg.ui.icon.IconKt;
import com.quanebex.acg.ui.icon.Icons;
import com.quanebex.acg.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Shared composable lambdas used by NovelReaderScreen. */
public final class ComposableSingletons$NovelReaderScreenKt {
    public static final ComposableSingletons$NovelReaderScreenKt INSTANCE = new ComposableSingletons$NovelReaderScreenKt();
    /**
     * Each label and icon below is wrapped once as a static composable lambda, so screens reuse
     * one stable instance rather than allocating a new one on each recomposition.
     */
    private static Function2<Composer, Integer, Unit> lambda110363805 = (Function2) ComposableLambdaKt.composableLambdaInstance(110363805,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$NovelReaderScreenKt::menuIcon);
    /**
     * The key given here is negative, and the getter below carries it in its name with an
     * underscore in place of the minus sign.
     */
    private static Function2<Composer, Integer, Unit> lambda1423019308 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1423019308,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$NovelReaderScreenKt::settingsIcon);
    private static Function3<RowScope, Composer, Integer, Unit> lambda458594365 = (Function3) ComposableLambdaKt.composableLambdaInstance(458594365,
            false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$NovelReaderScreenKt::previousChapterLabel);
    private static Function3<RowScope, Composer, Integer, Unit> lambda1552382028 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1552382028,
            false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$NovelReaderScreenKt::nextChapterLabel);
    private static Function3<RowScope, Composer, Integer, Unit> lambda613068181 = (Function3) ComposableLambdaKt.composableLambdaInstance(613068181,
            false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$NovelReaderScreenKt::decreaseFontLabel);
    private static Function3<RowScope, Composer, Integer, Unit> lambda1986305140 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1986305140,
            false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$NovelReaderScreenKt::increaseFontLabel);

    static final Unit menuIcon(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C135@5982L6,135@5922L79:NovelReaderScreen.kt#fh64f7");
        // Lambdas without a RowScope receiver check bits 3 against 2, whereas the RowScope label
        // lambdas below check 0x11 against 16; the mask follows the lambda's parameter list.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(110363805, changed, -1,
                        "com.quanebex.acg.ui.novel.ComposableSingletons$NovelReaderScreenKt.lambda$110363805.<anonymous> (NovelReaderScreen.kt:135)");
            }
            // The second argument is the icon's content description, the text read to
            // accessibility services for this icon-only control.
            IconKt.Icon_ww6aTOc(Icons.INSTANCE.getMenu(), "目录", null,
                    AppTheme.INSTANCE.getColors(composer, 6).getTextPrimary_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When recomposition is skipped, the composer still has to be moved past this group so
            // later groups line up.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    static final Unit settingsIcon(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C138@6213L6,138@6149L83:NovelReaderScreen.kt#fh64f7");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1423019308, changed, -1,
                        "com.quanebex.acg.ui.novel.ComposableSingletons$NovelReaderScreenKt.lambda$-1423019308.<anonymous> (NovelReaderScreen.kt:138)");
            }
            // The settings icon uses the same textPrimary colour as the menu icon, so both stay
            // matched on the reader toolbar.
            IconKt.Icon_ww6aTOc(Icons.INSTANCE.getSettings(), "设置", null,
                    AppTheme.INSTANCE.getColors(composer, 6).getTextPrimary_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    static final Unit previousChapterLabel(RowScope buttonScope, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C303@13212L6,303@13183L44:NovelReaderScreen.kt#fh64f7");
        // The RowScope receiver adds a parameter, which moves the skip check to the 0x11 mask.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(458594365, changed, -1,
                        "com.quanebex.acg.ui.novel.ComposableSingletons$NovelReaderScreenKt.lambda$458594365.<anonymous> (NovelReaderScreen.kt:303)");
            }
            // This label uses the primary colour, which fits an outlined or plain button; the
            // "next chapter" label uses onPrimary for a filled one. Changing one button's style
            // without its label colour would leave the text hard to read.
            TextKt.Text_s_bJxhk("上一章", null,
                    AppTheme.INSTANCE.getColors(composer, 6).getPrimary_0d7_KjU(), null, null, 0L, 0L, null, null, 0, 0,
                    composer, 6, 0, 2042);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    static final Unit nextChapterLabel(RowScope buttonScope, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C308@13438L6,308@13409L46:NovelReaderScreen.kt#fh64f7");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1552382028, changed, -1,
                        "com.quanebex.acg.ui.novel.ComposableSingletons$NovelReaderScreenKt.lambda$-1552382028.<anonymous> (NovelReaderScreen.kt:308)");
            }
            // onPrimary here pairs with a filled primary button, the opposite of the "previous
            // chapter" label.
            TextKt.Text_s_bJxhk("下一章", null,
                    AppTheme.INSTANCE.getColors(composer, 6).getOnPrimary_0d7_KjU(), null, null, 0L, 0L, null, null, 0,
                    0, composer, 6, 0, 2042);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    static final Unit decreaseFontLabel(RowScope buttonScope, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C357@15219L6,357@15191L43:NovelReaderScreen.kt#fh64f7");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(613068181, changed, -1,
                        "com.quanebex.acg.ui.novel.ComposableSingletons$NovelReaderScreenKt.lambda$613068181.<anonymous> (NovelReaderScreen.kt:357)");
            }
            // The "A-" label uses primary and "A+" uses onPrimary, following the same split
            // between the two button styles.
            TextKt.Text_s_bJxhk("A-", null, AppTheme.INSTANCE.getColors(composer, 6).getPrimary_0d7_KjU(), null, null,
                    0L, 0L, null, null, 0, 0, composer, 6, 0, 2042);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    static final Unit increaseFontLabel(RowScope buttonScope, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C359@15442L6,359@15414L45:NovelReaderScreen.kt#fh64f7");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1986305140, changed, -1,
                        "com.quanebex.acg.ui.novel.ComposableSingletons$NovelReaderScreenKt.lambda$-1986305140.<anonymous> (NovelReaderScreen.kt:359)");
            }
            TextKt.Text_s_bJxhk("A+", null, AppTheme.INSTANCE.getColors(composer, 6).getOnPrimary_0d7_KjU(), null, null,
                    0L, 0L, null, null, 0, 0, composer, 6, 0, 2042);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These getters hand out the shared instances above; each getter's name carries the key of the
     * lambda it returns.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1423019308$app() {
        return lambda1423019308;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1552382028$app() {
        return lambda1552382028;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1986305140$app() {
        return lambda1986305140;
    }

    public final Function2<Composer, Integer, Unit> getLambda$110363805$app() {
        return lambda110363805;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$458594365$app() {
        return lambda458594365;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$613068181$app() {
        return lambda613068181;
    }
}
