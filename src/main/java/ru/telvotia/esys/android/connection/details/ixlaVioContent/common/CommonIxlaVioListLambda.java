/*
 * Wraps three composable list renderers in a Function2 that takes a Composer and an Integer. Each
 * instance captures a modifier, a list content delegate and a changed value, and invoke forwards
 * them, plus its two arguments, unchanged. Selector 0 renders the common list content. Selector 1
 * and every other value both call RentIxlaVioContentKt, but through two different entry points.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.common;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.connection.details.ixlaVioContent.rent.RentIxlaVioContentKt;

public final class CommonIxlaVioListLambda implements Function2 {
    public final int functionId;
    public final f0_2 modifier;
    public final CommonIxlaVioListContentDelegate delegate;
    public final int changed;

    /**
     * Arguments run modifier, delegate, changed, then selector. The two ints are easy to swap, and
     * doing so picks a different renderer without any error.
     */
    public CommonIxlaVioListLambda(f0_2 modifier, CommonIxlaVioListContentDelegate commonIxlaVioListContentDelegate, int i, int i2) {
        this.functionId = i2;
        this.modifier = modifier;
        this.delegate = commonIxlaVioListContentDelegate;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.functionId) {
            case 0:
                f0_2 modifier = this.modifier;
                CommonIxlaVioListContentDelegate delegate = this.delegate;
                int changed = this.changed;
                return CommonIxlaVioListContentKt.invokeCommonIxlaVioListContent(modifier, delegate, changed, (Composer) obj, (Integer) obj2);
            // Reuses the common list delegate type for the rent content, so one delegate can feed
            // either renderer.
            case 1:
                f0_2 modifier2 = this.modifier;
                CommonIxlaVioListContentDelegate delegate2 = this.delegate;
                int changed2 = this.changed;
                return RentIxlaVioContentKt.invokeRentIxlaVioContent(modifier2, delegate2, changed2, (Composer) obj, (Integer) obj2);
            // Reached for selector 2 and also for any other value outside 0 and 1.
            default:
                f0_2 modifier3 = this.modifier;
                CommonIxlaVioListContentDelegate commonIxlaVioListContentDelegate = this.delegate;
                int changed3 = this.changed;
                return RentIxlaVioContentKt.invokeRentIxlaVioContentAgain(modifier3, commonIxlaVioListContentDelegate, changed3, (Composer) obj, (Integer) obj2);
        }
    }
}
