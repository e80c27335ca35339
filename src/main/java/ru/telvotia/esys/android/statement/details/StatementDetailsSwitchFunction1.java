/*
 * Binds a shared screen state object to a one-argument function that takes a
 * ConnectionDetailsEvent. Size callbacks can then update that state through one of two
 * StatementDetailsScreenKt handlers.
 */
package ru.telvotia.esys.android.statement.details;

import androidx.compose.runtime.k1_2;

import kotlin.jvm.functions.Function1;

import metrics.ConnectionDetailsEvent;

public final class StatementDetailsSwitchFunction1 implements Function1 {
    public final int kind;
    public final k1_2 screenState;

    public StatementDetailsSwitchFunction1(k1_2 mutableIntState, int kind) {
        this.kind = kind;
        this.screenState = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConnectionDetailsEvent event = (ConnectionDetailsEvent) obj;
        // Kind 0 routes to onHeightMeasured, and any other kind routes to onTopBarSizeChanged.
        switch (this.kind) {
            case 0:
                return StatementDetailsScreenKt.onHeightMeasured(this.screenState, event);
            default:
                return StatementDetailsScreenKt.onTopBarSizeChanged(this.screenState, event);
        }
    }
}
