/*
 * Rotates a graphics layer about the Z axis by the Float currently held in a State, reading it
 * again on every invoke.
 */
package ru.telvotia.esys.android.common.image;

import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SpinnerIconFunction implements Function1 {
    public final State state;

    public SpinnerIconFunction(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object event) {
        ((GraphicsLayerScope) event).setRotationZ((Float) this.state.getValue()); return Unit.INSTANCE;
    }
}
