/*
 * Runs a clickable delegate's onClick from a scaling click modifier, but only while
 * isTalkBackEnabled reports true for the stored context.
 */
package ru.telvotia.esys.android.common.animation.click;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.common.utils.UtilsKtKt;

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
        // All three branches perform the same check, so kind has no effect on behaviour. When
        // isTalkBackEnabled returns false nothing is called, and Unit is returned either way.
        switch (kind) {
            case 0:
                if (UtilsKtKt.isTalkBackEnabled(context)) clickableDelegate.onClick(); return Unit.INSTANCE;
            case 1:
                if (UtilsKtKt.isTalkBackEnabled(context)) clickableDelegate.onClick(); return Unit.INSTANCE;
            default:
                if (UtilsKtKt.isTalkBackEnabled(context)) clickableDelegate.onClick(); return Unit.INSTANCE;
        }
    }
}
