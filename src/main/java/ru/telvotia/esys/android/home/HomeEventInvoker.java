/*
 * Captures an AnimatedState and passes it, with the ActionEvent the callback receives, to one of
 * two HomeScreen top-button functions.
 */
package ru.telvotia.esys.android.home;

import androidx.compose.runtime.AnimatedState;

import e1.ActionEvent;

import kotlin.jvm.functions.Function1;

public final class HomeEventInvoker implements Function1 {

    public final int id;

    public final AnimatedState param;

    public HomeEventInvoker(AnimatedState animatedState, int id) {
        this.id = id;
        this.param = animatedState;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        AnimatedState animatedState = this.param;
        // Only selector 0 applies the progress layer; every other value applies the alpha.
        switch (id) {
            case 0:
                return HomeScreen.applyTopButtonProgressLayer(animatedState, (ActionEvent) obj);
            default:
                return HomeScreen.applyTopButtonAlpha(animatedState, (ActionEvent) obj);
        }
    }
}
