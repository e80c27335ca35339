package ru.telvotia.esys.android.common.animation.click;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Click action of the scaling clickable modifiers; {@code kind} selects the modifier variant. */
public final class ScalingClickableAction implements Function0 {
    public final int kind;
    public final Context context;
    public final ClickableDelegate clickableDelegate;

    public ScalingClickableAction(final Context context, final ClickableDelegate clickableDelegate, final int kind) {
        this.kind = kind;
        this.context = context;
        this.clickableDelegate = clickableDelegate;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 forward to the two scalingClickable variants, and any other value goes to
        // scalingClickableSurface. Context and delegate reach each one unchanged.
        switch (kind) {
            case 0:
                return ScalingClickableModifiersKt$scalingClickable$1.onTalkBackClick(context, clickableDelegate);
            case 1:
                return ScalingClickableModifiersKt$scalingClickable$2.onTalkBackClick(context, clickableDelegate);
            default:
                return ScalingClickableModifiersKt$scalingClickableSurface$1.onTalkBackClick(context, clickableDelegate);
        }
    }
}
