/*
 * Adapts two view model operations on available TV packs to a one-argument Function1. Selector 0
 * passes a TVPackItem to the checked handler. Any other selector passes an r0_2 value to
 * removeUpdateTrigger, always with the same captured view model.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks;

import androidx.compose.runtime.r0_2;

import kotlin.jvm.functions.Function1;

public final class TVPacksAvailableLambda implements Function1 {
    public final int functionId;
    public final TVPacksAvailableViewModel viewModel;

    public TVPacksAvailableLambda(TVPacksAvailableViewModel tVPacksAvailableViewModel, int i) {
        this.functionId = i;
        this.viewModel = tVPacksAvailableViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.functionId) {
            case 0:
                return TVPacksAvailableScreenKt.onTVPackChecked(this.viewModel, (TVPackItem) obj);
            default:
                return TVPacksAvailableScreenKt.removeUpdateTrigger(this.viewModel, (r0_2) obj);
        }
    }
}
