package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex;

import kotlin.jvm.functions.Function1;

/** Shared one-argument lambda; caseIndex selects which body is invoked. */
public final class ZaltarexSubscribesItemLambda implements Function1 {
    public final int caseIndex;
    public final ZaltarexSubscribesViewModel viewModel;

    public ZaltarexSubscribesItemLambda(ZaltarexSubscribesViewModel zaltarexSubscribesViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = zaltarexSubscribesViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        ZaltarexSubscribesViewModel viewModel = this.viewModel;
        // The cast runs before dispatch, so a non-ZaltarexPackItem argument fails in both cases.
        ZaltarexPackItem item = (ZaltarexPackItem) value;
        
        // 0 selects the item and any other value toggles it.
        switch (caseIndex) {
            case 0:
                return ZaltarexSubscribesScreenKt.onPackSelected(viewModel, item);
            default:
                return ZaltarexSubscribesScreenKt.onPackToggled(viewModel, item);
        }
    }
}
