/*
 * Wraps a v3_2 value so that a no-argument call can return either the isSystemDark result or the
 * activity state derived from it, depending on the variant fixed at construction.
 */
package ru.telvotia.esys.android.core;

import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function0;

public final class BaseActivityStateLambda implements Function0 {
    // Selects which state function invoke() calls
    public final int variant;
    public final v3_2 state;

    public BaseActivityStateLambda(v3_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BaseActivity$onCreateContent$1$1.isSystemDark(this.state);
            default:
                // Only this branch narrows the stored value to n1_2, so building variant 1 with a
                // v3_2 that is not an n1_2 fails with ClassCastException when invoke runs, not at
                // construction.
                return BaseActivityKt.toActivityState((n1_2) this.state);
        }
    }
}
