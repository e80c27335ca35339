/*
 * Composable two-argument lambda that captures chart data, layout, points and a selected index,
 * then renders them with the Composer and changed flags it receives; kind picks the full chart or
 * its scoped variant.
 */
package ru.telvotia.esys.android.statistics.views;

import androidx.compose.runtime.Composer;

import billing.StatsResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

import layout.ChartLayoutParams;

public final class ChartComposable implements Function2 {
    public final int kind;
    public final StatsResponse chartData;
    public final ChartLayoutParams chartLayout;
    public final List points;
    public final int selectedIndex;

    /**
     * Constructor order differs from field order: the selected index is the fourth argument, and
     * kind comes last.
     */
    public ChartComposable(StatsResponse statsResponse, ChartLayoutParams chartLayoutParams, List list, int i, int i2) {
        this.kind = i2;
        this.chartData = statsResponse;
        this.chartLayout = chartLayoutParams;
        this.points = list;
        this.selectedIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // changed arrives boxed and is unboxed before the call.
                return ChartKt.renderChart(this.chartData, this.chartLayout, this.points, this.selectedIndex, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ChartKt.renderChartScope(this.chartData, this.chartLayout, this.points, this.selectedIndex, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
