/*
 * Carries a modifier, a drawable resource id and a tint into a (Composer, Integer) function, so an
 * icon composable can be called again with the same inputs. Kind 0 targets the rounded back-press
 * button lambda and any other kind targets the logo lambda. Both take the same five arguments in
 * the same order.
 */
package ru.telvotia.esys.android.common.button;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.core.content.common.LogoKt;

import x0.q_2;

public final class ButtonContentDispatcher implements Function2 {
    public final int kind;
    public final q_2 modifier;
    public final int resourceId;
    public final int tint;

    /**
     * kind comes last here. resourceId and tint are both ints, so passing them in the wrong order
     * compiles and silently swaps the drawable and its tint.
     */
    public ButtonContentDispatcher(q_2 modifier, int resourceId, int tint, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.resourceId = resourceId;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int tint = this.tint;
        int resourceId = this.resourceId;
        q_2 modifier = this.modifier;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                return BackPressRoundedButtonKt.BackPressRoundedButton$lambda$1(modifier, resourceId, tint, composer, intValue);
            default:
                return LogoKt.Logo$lambda$0(modifier, resourceId, tint, composer, intValue);
        }
    }
}
