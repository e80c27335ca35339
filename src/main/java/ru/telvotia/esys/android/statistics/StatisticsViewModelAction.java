/*
 * Zero-argument supplier bound to one StatisticsViewModel, so screen code can read its period,
 * general stats state or selected account lazily; kind chooses which.
 */
package ru.telvotia.esys.android.statistics;

import kotlin.jvm.functions.Function0;

public final class StatisticsViewModelAction implements Function0 {
    public final int kind;
    public final StatisticsViewModel viewModel;

    public StatisticsViewModelAction(StatisticsViewModel statisticsViewModel, int i) {
        this.kind = i;
        this.viewModel = statisticsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 are explicit; any other value, including negatives, reads the selected
        // account.
        switch (this.kind) {
            case 0:
                return StatisticsScreenKt.getPeriod2(this.viewModel);
            case 1:
                return StatisticsScreenKt.getGeneralStatsState2(this.viewModel);
            default:
                return StatisticsScreenKt.getSelectedAccount(this.viewModel);
        }
    }
}
