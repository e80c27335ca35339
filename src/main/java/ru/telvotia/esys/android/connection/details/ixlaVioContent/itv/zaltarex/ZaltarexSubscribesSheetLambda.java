/*
 * Turns a tapped Zaltarex pack into a call to one of two channel-list handlers, which also receive
 * the captured view model, bottom sheet manager and index. The case, fixed at construction,
 * decides whether the pack channels or the cinema channels handler runs.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager;

import zaltarex.dto2.ZaltarexPack;

/** Shared one-argument lambda; caseIndex selects which body is invoked. */
public final class ZaltarexSubscribesSheetLambda implements Function1 {
    public final int caseIndex;
    /**
     * Handed to both handlers unchanged.
     */
    public final BottomSheetManager sheetManager;
    public final ZaltarexSubscribesViewModel viewModel;
    public final int index;

    /**
     * The index is forwarded to the handler ahead of the pack supplied at call time.
     */
    public ZaltarexSubscribesSheetLambda(ZaltarexSubscribesViewModel zaltarexSubscribesViewModel, BottomSheetManager bottomSheetManager, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = zaltarexSubscribesViewModel;
        this.sheetManager = bottomSheetManager;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        BottomSheetManager sheetManager = this.sheetManager;
        ZaltarexSubscribesViewModel viewModel = this.viewModel;
        int index = this.index;
        // The cast runs before dispatch, so an argument that is not a ZaltarexPack throws
        // ClassCastException in every case.
        ZaltarexPack pack = (ZaltarexPack) value;
        
        // Only 0 runs the pack channels handler; every other value runs the cinema channels
        // handler.
        switch (caseIndex) {
            case 0:
                return ZaltarexSubscribesScreenKt.onPackChannelsClick(viewModel, sheetManager, index, pack);
            default:
                return ZaltarexSubscribesScreenKt.onCinemaChannelsClick(viewModel, sheetManager, index, pack);
        }
    }
}
