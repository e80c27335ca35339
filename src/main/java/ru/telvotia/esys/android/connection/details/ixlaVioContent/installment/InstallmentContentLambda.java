/*
 * Adapts two installment composable bodies to Kotlin's two-argument function type, so one class
 * can stand in for either of them. The constructor fixes the delegate, index and case. Each invoke
 * unpacks the Composer and the changed flags and forwards all four values to the body that the
 * case selects.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.installment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Shared composable lambda; caseIndex selects which body is invoked. */
public final class InstallmentContentLambda implements Function2 {
    public final int caseIndex;
    public final InstallmentIxlaVioDelegate delegate;
    public final int index;

    public InstallmentContentLambda(InstallmentIxlaVioDelegate installmentIxlaVioDelegate, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = installmentIxlaVioDelegate;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        int index = this.index;
        InstallmentIxlaVioDelegate delegate = this.delegate;
        Composer subject = (Composer) composerObject;
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Integer one, before any body runs.
        int changed = (Integer) changedObject;
        
        // Only 0 picks the initial content body; every other value, negatives included, runs the
        // on-update body.
        switch (caseIndex) {
            case 0:
                return InstallmentContentKt.recomposeInstallmentContent(delegate, index, subject, changed);
            default:
                return InstallmentContentKt.recomposeInstallmentContentOnUpdate(delegate, index, subject, changed);
        }
    }
}
