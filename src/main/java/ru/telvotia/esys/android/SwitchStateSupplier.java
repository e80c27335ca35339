/*
 * A Function0 that reads a flag from the stored state: kind 0 returns isHasNewNotifications for
 * it, and any other kind returns MainActivityKt.isMenuVisible for it.
 */
package ru.telvotia.esys.android;

import androidx.compose.runtime.n1_2;

import kotlin.jvm.functions.Function0;

public final class SwitchStateSupplier implements Function0 {
    public final int kind;
    public final n1_2 state;

    public SwitchStateSupplier(n1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivityKt$MainContent$1$3$2.isHasNewNotifications(state);
            default:
                return MainActivityKt.isMenuVisible(state);
        }
    }

}
