/*
 * Restarts the TV packs screen content as a Function2 that takes a Composer and an Integer. It has
 * no selector: invoke always forwards two captured long values, the captured list and the changed
 * value to tvPacksScreenContentRestart.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TVPacksListLambda implements Function2 {
    public final long primaryValue;
    public final long secondaryValue;
    public final List packs;
    public final int changed;

    /**
     * Takes changed first but the longs and list afterwards. The list reference is stored as
     * given, with no copy made here.
     */
    public TVPacksListLambda(int i, long j, long j2, List list) {
        this.primaryValue = j;
        this.secondaryValue = j2;
        this.packs = list;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return TVPacksAvailableScreenKt.tvPacksScreenContentRestart(this.primaryValue, this.secondaryValue, this.packs, this.changed, composer, intValue);
    }
}
