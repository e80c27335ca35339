/*
 * Serves three callbacks for the cross-scroll layout. Kinds 0 and 1 place a stored Placeable at
 * offset 0,0 with zIndex 0 in the given PlacementScope. Every other kind makes a
 * CrossScrollDelegate visible for the life of a disposable effect.
 */
package ru.telvotia.esys.android.common.crossScroll;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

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
                ((Placeable.PlacementScope) arg).placeRelative((Placeable) observer, 0, 0, 0f); return Unit.INSTANCE;
            case 1:
                ((Placeable.PlacementScope) arg).place((Placeable) observer, 0, 0, 0f); return Unit.INSTANCE;
            default:
                // Sets the delegate visible when the effect starts and returns a result whose
                // dispose sets it back to false, so visibility lasts only while the effect stays
                // in composition.
                final CrossScrollDelegate delegate = (CrossScrollDelegate) observer; delegate.setVisible(true); return (DisposableEffectResult) () -> delegate.setVisible(false);
        }
    }
}
