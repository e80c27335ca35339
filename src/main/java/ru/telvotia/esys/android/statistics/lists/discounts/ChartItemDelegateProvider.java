/*
 * Zero-argument supplier bound to one ChartItemDelegate; kinds 0 and 1 go through two helpers
 * named for IxlaVio ids, and any other kind reads the delegate's stats state.
 */
package ru.telvotia.esys.android.statistics.lists.discounts;

import kotlin.jvm.functions.Function0;

public final class ChartItemDelegateProvider implements Function0 {
    public final int kind;
    public final ChartItemDelegate delegate;

    public ChartItemDelegateProvider(ChartItemDelegate chartItemDelegate, int i) {
        this.kind = i;
        this.delegate = chartItemDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same delegate instance is passed unchanged to each helper, so every kind reads from
        // it.
        switch (this.kind) {
            case 0:
                return ChartItemDelegate$Content$2$1$1$1$3.getIxlaVioIds(this.delegate);
            case 1:
                return ChartItemDelegate$Content$2$1$1$1$3.readIxlaVioIds(this.delegate);
            default:
                return ChartItemDelegate.readStatsState(this.delegate);
        }
    }
}
