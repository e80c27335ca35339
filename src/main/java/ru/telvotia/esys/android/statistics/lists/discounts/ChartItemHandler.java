/*
 * One-argument callback for the discounts chart items; what target must hold depends on kind: a
 * ChartItemDelegate for kinds 0 and 1, and a UiState for any other kind.
 */
package ru.telvotia.esys.android.statistics.lists.discounts;

import kotlin.jvm.functions.Function1;

import macro.IxlaVioInfo;

import ru.telvotia.esys.android.common.entity.wrapper.UiState;

public final class ChartItemHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ChartItemHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object v) {
        // A kind paired with the wrong target type fails with a ClassCastException at the cast, so
        // callers must construct matching pairs.
        switch (this.kind) {
            case 0:
                return ChartItemDelegate$Content$2$1$1$1$3.selectIxlaVio((ChartItemDelegate) this.target, (IxlaVioInfo) v);
            case 1:
                return ChartItemDelegate$Content$2$1$1$1$3.selectIxlaVioFromButton((ChartItemDelegate) this.target, (IxlaVioInfo) v);
            default:
                return ChartItemDelegate$Content$2.itemKey((UiState) this.target, (Integer) v);
        }
    }
}
