/*
 * Wraps one captured source object as a one-argument function for the PIN code screen, with kind
 * choosing among three PinCodeKt helpers. Kind 0 applies the progress bar alpha from an n1_2
 * source. Kind 1 draws the filled dot circle with a Function0 source. Any other value applies the
 * dot pulse alpha from a u0_2 source, and every branch receives the call argument as the second
 * value.
 */
package ru.telvotia.esys.android.core.pinCode;

import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.u0_2;

import e1.b0_2;

import g1.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PinCodeActionLambda implements Function1 {
    public final /* synthetic */ Object source;
    public final /* synthetic */ int kind;

    public /* synthetic */ PinCodeActionLambda(int i10, Object obj) {
        this.kind = i10;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.kind;
        Object obj2 = this.source;
        switch (i10) {
            case 0:
                return PinCodeKt.applyProgressBarAlpha((n1_2) obj2, (b0_2) obj);
            case 1:
                return PinCodeKt.drawDotFillCircle((Function0) obj2, (g_2) obj);
            default:
                return PinCodeKt.applyDotPulseAlpha((u0_2) obj2, (b0_2) obj);
        }
    }
}
