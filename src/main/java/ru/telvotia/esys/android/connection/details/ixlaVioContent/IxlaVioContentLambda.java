/*
 * Wraps three composable calls in a Function2 that Compose invokes with a Composer and an Integer.
 * Each instance stores a modifier, an int value, a callback and a changed value, and invoke
 * forwards these plus its two arguments to the target chosen by functionId. Selector 0 runs
 * cost-of-services content and 1 the dots indicator. Any other value runs the PIN code dot fill.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.core.content.common.DotsIndicatorKt;
import ru.telvotia.esys.android.core.pinCode.PinCodeKt;

import x0.q_2;

public final class IxlaVioContentLambda implements Function2 {
    public final int functionId;
    public final Function0 callback;
    public final q_2 modifier;
    public final int value;
    public final int changed;

    /**
     * General constructor: the selector is the last argument, so the same four captured values can
     * feed any of the three targets.
     */
    public IxlaVioContentLambda(Function0 callback, q_2 modifier, int value, int changed, int functionId) {
        this.functionId = functionId;
        this.callback = callback;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
    }

    // Always creates the dots indicator variant
    public IxlaVioContentLambda(q_2 modifier, int value, Function0 callback, int changed) {
        this.functionId = 1;
        this.modifier = modifier;
        this.value = value;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.functionId) {
            case 0:
                q_2 modifier = this.modifier;
                int value = this.value;
                Function0 callback = this.callback;
                int changed = this.changed;
                return CostOfServicesContentKt.invokeCostOfServicesContent(modifier, value, callback, changed, (Composer) obj, (Integer) obj2);
            case 1:
                return DotsIndicatorKt.invokeDotsIndicator(this.modifier, this.value, this.callback, this.changed, (Composer) obj, (Integer) obj2);
            default:
                q_2 modifier2 = this.modifier;
                int value2 = this.value;
                Function0 callback2 = this.callback;
                int changed2 = this.changed;
                return PinCodeKt.restartPinCodeDotFill(modifier2, value2, callback2, changed2, (Composer) obj, (Integer) obj2);
        }
    }
}
