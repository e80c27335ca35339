/*
 * Holds no state; casts its single argument to g_2 and passes it to drawRedOutline, returning that
 * call's result.
 */
package ru.telvotia.esys.android.core.content.toggable;

import g1.g_2;

import kotlin.jvm.functions.Function1;

public final class ToggableActionLambda implements Function1 {
    @Override
    public final Object invoke(Object drawScope) {
        return ComposableSingletons$BottomNavBarActionKt$1.drawRedOutline((g_2) drawScope);
    }
}
