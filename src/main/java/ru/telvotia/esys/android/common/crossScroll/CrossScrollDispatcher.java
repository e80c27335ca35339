package ru.telvotia.esys.android.common.crossScroll;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import u1.a1_2;
import u1.z0_2;

/**
 * observer holds an a1_2 for kinds 0 and 1 and a CrossScrollDelegate for every other kind. Kinds 2
 * and above run the disposable-effect callback.
 */
public final class CrossScrollDispatcher implements Function1 {
    public final int kind;
    public final Object observer;

    public CrossScrollDispatcher(int kind, Object observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object observer = this.observer;
        switch (kind) {
            case 0:
                return CrossScrollScopeImpl$crossScroll$1.measure$lambda$8$lambda$7((a1_2) observer, (z0_2) arg);
            case 1:
                return CrossScrollContainerKt.CrossScrollContainer$lambda$5$lambda$4((a1_2) observer, (z0_2) arg);
            default:
                return CrossScrollScopeImpl$crossScroll$1.invoke$lambda$2$lambda$1((CrossScrollDelegate) observer, (DisposableEffectScope) arg);
        }
    }
}
