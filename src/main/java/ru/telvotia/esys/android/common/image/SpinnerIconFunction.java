package ru.telvotia.esys.android.common.image;

import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.u0_2;

import graphics.ActionEvent;

import kotlin.jvm.functions.Function1;

/**
 * Holds one rotation state and passes it, with each ActionEvent, to applyRotationLayer.
 */
public final class SpinnerIconFunction implements Function1 {
    public final u0_2 state;

    public SpinnerIconFunction(j1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object event) {
        return SpinnerIconKt.applyRotationLayer(this.state, (ActionEvent) event);
    }
}
