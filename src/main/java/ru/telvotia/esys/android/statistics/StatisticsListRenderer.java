/*
 * Two-argument function taking a list and an Integer index; kind picks which static list check
 * receives them, index first and list second.
 */
package ru.telvotia.esys.android.statistics;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StatisticsListRenderer implements Function2 {
    public final int kind;

    public StatisticsListRenderer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object items, Object idx) {
        // Every kind other than 0 selects the divider check.
        switch (this.kind) {
            case 0:
                return StatisticsScreenKt$DiscountsColumn$1.areAdjacentNonDate(((Integer) idx).intValue(), (List) items);
            default:
                return StatisticsScreenKt.shouldDrawDivider(((Integer) idx).intValue(), (List) items);
        }
    }
}
