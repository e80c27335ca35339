/*
 * A Function0 whose target is fixed by kind at construction: kind 0 returns
 * MainActivityKt.isNotAuthWithPin for the stored state, and every other kind returns
 * MainActivityKt.isAuth for it.
 */
package ru.telvotia.esys.android;

import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final v3_2 state;

    public SwitchFunction0(n1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivityKt.isNotAuthWithPin(state);
            default:
                return MainActivityKt.isAuth(state);
        }
    }

}
