/*
 * Wraps a popup state holder as a no-argument callback; the selector fixed at construction picks
 * which ButtonIconWithPopupKt helper runs on that state.
 */
package ru.telvotia.esys.android.common.popup;

import androidx.compose.runtime.n1_2;

import kotlin.jvm.functions.Function0;

public final class PopupIconLambda implements Function0 {
    public final int selector;
    public final n1_2 state;

    public PopupIconLambda(n1_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        n1_2 state = this.state;
        // Selector 0 calls showPopup and 1 calls dismissPopup; any other value, negative ones
        // included, reaches togglePopup.
        switch (selector) {
            case 0:
                return ButtonIconWithPopupKt.showPopup(state);
            case 1:
                return ButtonIconWithPopupKt.dismissPopup(state);
            default:
                return ButtonIconWithPopupKt.togglePopup(state);
        }
    }
}
