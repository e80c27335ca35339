/*
 * Serves two composable bodies through one two-argument function: a network card item body built
 * from an internet delegate, and the Zaltarex subscribes content built from a list. Each
 * constructor picks its case implicitly and stores its object in the shared data field. Invoke
 * casts that field back and passes the id, index, Composer and changed flags along.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexSubscribesScreenKt;

/** Shared composable lambda; caseIndex selects which body is invoked. */
public final class InternetSubscribesLambda implements Function2 {
    public final int caseIndex;
    public final long id;
    public final Object data;
    public final int index;

    /**
     * Selects the Zaltarex subscribes body by setting caseIndex to 1, and keeps the list in data.
     */
    public InternetSubscribesLambda(long id, List list, int index) {
        this.caseIndex = 1;
        this.id = id;
        this.data = list;
        this.index = index;
    }

    /**
     * Selects the network card item body with caseIndex 0. The delegate shares the data field with
     * the other constructor's list.
     */
    public InternetSubscribesLambda(InternetIxlaVioContentDelegate internetIxlaVioContentDelegate, long id, int index) {
        this.caseIndex = 0;
        this.data = internetIxlaVioContentDelegate;
        this.id = id;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        Object data = this.data;
        
        // caseIndex is set only by the two constructors, so it is always 0 or 1 and the cast of
        // data matches what that constructor stored.
        switch (caseIndex) {
            case 0:
                return NetworkCardItemContentKt.renderNetworkCardItemContent(
                        (InternetIxlaVioContentDelegate) data, this.id, this.index,
                        (Composer) composerObject, (Integer) changedObject);
            default:
                return ZaltarexSubscribesScreenKt.updateZaltarexSubscribesContent(
                        this.id, (List) data, this.index, (Composer) composerObject, (Integer) changedObject);
        }
    }
}
