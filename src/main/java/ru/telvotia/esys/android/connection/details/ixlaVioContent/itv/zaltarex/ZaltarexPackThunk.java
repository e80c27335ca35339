/*
 * Exposes six getters on a Zaltarex pack item as a single no-argument function whose case is fixed
 * at construction. Three read through the cinema adapter delegate (score, connected state, loading
 * state) and three through the pack adapter delegate (price, connected value, loading state).
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex;

import kotlin.jvm.functions.Function0;

/** Shared no-argument lambda; caseIndex selects which body is invoked. */
public final class ZaltarexPackThunk implements Function0 {
    public final int caseIndex;
    public final ZaltarexPackItem item;

    public ZaltarexPackThunk(ZaltarexPackItem zaltarexPackItem, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = zaltarexPackItem;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        ZaltarexPackItem item = this.item;
        // Cases 0 to 2 use the cinema delegate and 3 onward the pack delegate. Any value above 4
        // or below 0 lands on the pack loading getter.
        switch (caseIndex) {
            case 0:
                return ZaltarexCinemaAdapterDelegate.getPackScore(item);
            case 1:
                return ZaltarexCinemaAdapterDelegate.isConnectedChecked(item);
            case 2:
                return ZaltarexCinemaAdapterDelegate.isConnectionLoading(item);
            case 3:
                return ZaltarexPackAdapterDelegate.getPackPrice(item);
            case 4:
                return ZaltarexPackAdapterDelegate.isConnectedValue(item);
            default:
                return ZaltarexPackAdapterDelegate.isConnectionLoading(item);
        }
    }
}
