/*
 * Defers reading one of two channel lists from the captured view model until invoke runs, and
 * returns that list as given.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex;

import kotlin.jvm.functions.Function0;

/** Shared no-argument lambda; caseIndex selects which body is invoked. */
public final class ZaltarexSubscribesThunk implements Function0 {
    public final int caseIndex;
    public final ZaltarexSubscribesViewModel viewModel;

    public ZaltarexSubscribesThunk(ZaltarexSubscribesViewModel zaltarexSubscribesViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = zaltarexSubscribesViewModel;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        ZaltarexSubscribesViewModel viewModel = this.viewModel;
        // 0 returns the cinema channels; any other value returns the pack channels.
        switch (caseIndex) {
            case 0:
                return ZaltarexSubscribesScreenKt.getCinemaChannels(viewModel);
            default:
                return ZaltarexSubscribesScreenKt.getPackChannels(viewModel);
        }
    }
}
