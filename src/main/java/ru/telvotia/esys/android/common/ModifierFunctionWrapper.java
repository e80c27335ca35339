/*
 * Adapts one captured object into a Function1. Kind 0 hands the source and the argument to the
 * loading gradient drawing of the button loading animation. Every other kind calls placeMeasurable
 * with source as an a1_2 and the argument as a z0_2.
 */
package ru.telvotia.esys.android.common;

import androidx.compose.runtime.v3_2;

import g1.g_2;

import kotlin.jvm.functions.Function1;

import u1.a1_2;
import u1.z0_2;

/** Single-argument modifier callback; {@code kind} selects the forwarded implementation. */
public final class ModifierFunctionWrapper implements Function1 {
    public final int kind;
    public final Object source;

    public ModifierFunctionWrapper(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(final Object param1) {
        switch (kind) {
            case 0:
                return ModifiersKt$buttonLoadingAnimation$1.drawLoadingGradient((v3_2) source, (g_2) param1);
            default:
                return ModifiersKt.placeMeasurable((a1_2) source, (z0_2) param1);
        }
    }
}
