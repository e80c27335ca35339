/*
 * Collects four ITV composable bodies, two Zaltarex and two 24Htv, behind one two-argument
 * function. Each body takes the same captured modifier, delegate and index, plus the Composer and
 * changed flags supplied on each invoke. caseIndex is given by the caller and is not checked, so
 * every int maps to some body.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Shared composable lambda; caseIndex selects which body is invoked. */
public final class ItvContentLambda implements Function2 {
    public final int caseIndex;
    /**
     * Forwarded unchanged as the first argument of whichever body runs.
     */
    public final f0_2 modifier;
    public final ItvIxlaVioContentDelegate delegate;
    public final int index;

    public ItvContentLambda(f0_2 modifier, ItvIxlaVioContentDelegate itvIxlaVioContentDelegate, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.delegate = itvIxlaVioContentDelegate;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        int index = this.index;
        ItvIxlaVioContentDelegate delegate = this.delegate;
        f0_2 modifier = this.modifier;
        Composer subject = (Composer) composerObject;
        // Unboxing fails on a null or non-Integer argument before any body is chosen.
        int changed = (Integer) changedObject;
        
        // 0 and 1 select Zaltarex bodies and 2 the 24Htv from-compose body. Every other value,
        // including negatives, runs the 24Htv retry body.
        switch (caseIndex) {
            case 0:
                return ItvIxlaVioContentKt.invokeZaltarexContentFromCompose(modifier, delegate, index, subject, changed);
            case 1:
                return ItvIxlaVioContentKt.invokeZaltarexContentLambda(modifier, delegate, index, subject, changed);
            case 2:
                return ItvIxlaVioContentKt.invoke24HtvContentFromCompose(modifier, delegate, index, subject, changed);
            default:
                return ItvIxlaVioContentKt.invoke24HtvContentRetry(modifier, delegate, index, subject, changed);
        }
    }
}
