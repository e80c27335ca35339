/*
 * Packs the arguments of one of three composables into shared fields and hands them back in each
 * target's order on invoke. Each constructor fixes switchIndex and maps its parameters onto
 * changedFlags, defaultFlags, flags, modifier, content and extra in its own way. The field names
 * therefore do not describe what a field holds in most cases.
 */
package ru.telvotia.esys.android.common.image;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import graphics.ComposeColor;

import topic.TopicModifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.common.text.HeaderWithValueKt;
import ru.telvotia.esys.android.feedback.FeedbackTopicBottomSheetKt;

import app.errorcontext.ChartLayoutParams;

// Restart lambda shared by the spinner icon (0), the header with value (1) and the feedback topic sheet (2)
public final class SpinnerHeaderContentLambda implements Function2 {
    public final int switchIndex;
    public final Object modifier;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * The third stored int; each target receives it as its last argument before the composer.
     */
    public final int flags;
    public final Object content;
    public final Object extra;

    /**
     * The mapping is tintColorValue to changedFlags, progressIndicatorSizeDp (a ComposeColor) to
     * extra, changedFlags to defaultFlags and rotationDurationMillis to flags. invokeSpinnerIcon
     * receives each value in the same position it had in this constructor.
     */
    public SpinnerHeaderContentLambda(SpinnerIconDelegate delegate, ChartLayoutParams modifier, int tintColorValue, ComposeColor progressIndicatorSizeDp, int changedFlags, int rotationDurationMillis) {
        this.switchIndex = 0;
        this.content = delegate;
        this.modifier = modifier;
        this.changedFlags = tintColorValue;
        this.extra = progressIndicatorSizeDp;
        this.defaultFlags = changedFlags;
        this.flags = rotationDurationMillis;
    }

    /**
     * Only this constructor stores its parameters in fields of the same names; onAddClick goes to
     * extra.
     */
    public SpinnerHeaderContentLambda(String header, Function0 onAddClick, ChartLayoutParams modifier, int changedFlags, int defaultFlags, int flags) {
        this.switchIndex = 1;
        this.content = header;
        this.extra = onAddClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.flags = flags;
    }

    /**
     * The mapping is showAddButton to changedFlags, horizontalPaddingDp to defaultFlags,
     * verticalPaddingDp (a TopicModifier) to modifier, the List to extra and changedFlags to
     * flags. restartTopicSheetContent receives them back in this constructor's order.
     */
    public SpinnerHeaderContentLambda(f0_2 rowScope, int showAddButton, int horizontalPaddingDp, TopicModifier verticalPaddingDp, List modifier, int changedFlags) {
        this.switchIndex = 2;
        this.content = rowScope;
        this.changedFlags = showAddButton;
        this.defaultFlags = horizontalPaddingDp;
        this.modifier = verticalPaddingDp;
        this.extra = modifier;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchIndex) {
            case 0:
                return SpinnerIconKt.invokeSpinnerIcon((SpinnerIconDelegate) this.content, (ChartLayoutParams) this.modifier, this.changedFlags, (ComposeColor) this.extra, this.defaultFlags, this.flags, (Composer) composer, (Integer) changed);
            case 1:
                return HeaderWithValueKt.headerWithValueWrapper((String) this.content, (Function0) this.extra, (ChartLayoutParams) this.modifier, this.changedFlags, this.defaultFlags, this.flags, (Composer) composer, (Integer) changed);
            default:
                return FeedbackTopicBottomSheetKt.restartTopicSheetContent((f0_2) this.content, this.changedFlags, this.defaultFlags, (TopicModifier) this.modifier, (List) this.extra, this.flags, (Composer) composer, (Integer) changed);
        }
    }
}
