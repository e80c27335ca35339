/*
 * Wraps two ITV content composable bodies, a retry body and a from-compose body, as one
 * two-argument function. Both receive the captured delegate and index along with the Composer and
 * changed flags given at call time.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Shared composable lambda; caseIndex selects which body is invoked. */
public final class ItvDelegateContentLambda implements Function2 {
    public final int caseIndex;
    public final ItvIxlaVioContentDelegate delegate;
    public final int index;

    public ItvDelegateContentLambda(ItvIxlaVioContentDelegate itvIxlaVioContentDelegate, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = itvIxlaVioContentDelegate;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        int index = this.index;
        ItvIxlaVioContentDelegate delegate = this.delegate;
        Composer subject = (Composer) composerObject;
        int changed = (Integer) changedObject;
        
        // Only 0 runs the retry body; every other value runs the from-compose body.
        switch (caseIndex) {
            case 0:
                return ItvIxlaVioContentKt.invokeItvIxlaVioContentRetry(delegate, index, subject, changed);
            default:
                return ItvIxlaVioContentKt.invokeItvIxlaVioContentFromCompose(delegate, index, subject, changed);
        }
    }
}
