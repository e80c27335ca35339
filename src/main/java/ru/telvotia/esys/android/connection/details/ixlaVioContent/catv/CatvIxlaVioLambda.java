/*
 * Wraps two composable entry points for the CATV content in a Function2. Each instance captures a
 * delegate and an update trigger. invoke unboxes the Integer argument and passes both captured
 * values to either the invoke entry (selector 0) or the recompose entry (any other selector).
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CatvIxlaVioLambda implements Function2 {
    public final int functionId;
    public final CatvIxlaVioContentDelegate delegate;
    public final int updateTrigger;

    /**
     * The first int is the update trigger and the second the selector, so swapping them picks the
     * wrong branch or trigger without any error.
     */
    public CatvIxlaVioLambda(CatvIxlaVioContentDelegate catvIxlaVioContentDelegate, int i, int i2) {
        this.functionId = i2;
        this.delegate = catvIxlaVioContentDelegate;
        this.updateTrigger = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.functionId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                CatvIxlaVioContentDelegate delegate = this.delegate;
                return CatvIxlaVioContentKt.invokeCatvIxlaVioContent(delegate, this.updateTrigger, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                CatvIxlaVioContentDelegate delegate2 = this.delegate;
                return CatvIxlaVioContentKt.recomposeCatvIxlaVioContent(delegate2, this.updateTrigger, composer2, intValue2);
        }
    }
}
