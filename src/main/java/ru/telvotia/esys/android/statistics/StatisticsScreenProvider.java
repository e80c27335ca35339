/*
 * Zero-argument supplier for statistics-screen defaults; kind 0 yields the default period, and any
 * other kind yields the pager page count boxed as an Integer.
 */
package ru.telvotia.esys.android.statistics;

import kotlin.jvm.functions.Function0;

public final class StatisticsScreenProvider implements Function0 {
    public final int kind;

    public StatisticsScreenProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StatisticsScreenKt.getDefaultPeriod();
            default:
                return Integer.valueOf(StatisticsScreenKt.getPagerPageCount());
        }
    }
}
