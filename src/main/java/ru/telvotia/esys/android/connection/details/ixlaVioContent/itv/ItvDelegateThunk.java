/*
 * Defers the choice between two subscription count text getters on the captured delegate,
 * returning that getter's value unchanged each time invoke runs.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv;

import kotlin.jvm.functions.Function0;

/** Shared no-argument lambda; caseIndex selects which body is invoked. */
public final class ItvDelegateThunk implements Function0 {
    public final int caseIndex;
    public final ItvIxlaVioContentDelegate delegate;

    public ItvDelegateThunk(ItvIxlaVioContentDelegate itvIxlaVioContentDelegate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = itvIxlaVioContentDelegate;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        ItvIxlaVioContentDelegate delegate = this.delegate;
        // 0 reads the 24Htv count text; any other value reads the general count text.
        switch (caseIndex) {
            case 0:
                return ItvIxlaVioContentKt.get24HtvSubscriptionsCountText(delegate);
            default:
                return ItvIxlaVioContentKt.getSubscriptionsCountText(delegate);
        }
    }
}
