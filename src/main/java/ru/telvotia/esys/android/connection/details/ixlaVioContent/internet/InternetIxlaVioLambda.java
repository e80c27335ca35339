/*
 * Wraps the two internet content composable bodies as one two-argument function, so a caller can
 * hand either to the composition as a single lambda object. The delegate and index are captured
 * once, and the Composer and changed flags arrive on each invoke.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Shared composable lambda; caseIndex selects which body is invoked. */
public final class InternetIxlaVioLambda implements Function2 {
    public final int caseIndex;
    public final InternetIxlaVioContentDelegate delegate;
    public final int index;

    public InternetIxlaVioLambda(InternetIxlaVioContentDelegate internetIxlaVioContentDelegate, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = internetIxlaVioContentDelegate;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        int index = this.index;
        InternetIxlaVioContentDelegate delegate = this.delegate;
        Composer subject = (Composer) composerObject;
        // A null or non-Integer flags argument fails here, before dispatch.
        int changed = (Integer) changedObject;
        
        // Only 0 takes the default-content body; every other value, including negatives, takes the
        // plain content body.
        switch (caseIndex) {
            case 0:
                return InternetIxlaVioContentKt.invokeInternetIxlaVioContentDefault(delegate, index, subject, changed);
            default:
                return InternetIxlaVioContentKt.invokeInternetIxlaVioContent(delegate, index, subject, changed);
        }
    }
}
