/*
 * Turns one captured object into a no-argument supplier for the PIN keyboard and screen. Kinds 0,
 * 1 and 2 treat the object as a PinCodeKeyboardBaseDelegate and, in that order, run the
 * fingerprint click action, ask whether fingerprint is enabled, or delete a symbol. Any other kind
 * reads progress bar visibility from an n1_2 state instead. A kind that does not match the stored
 * object's type fails with ClassCastException.
 */
package ru.telvotia.esys.android.core.pinCode;

import androidx.compose.runtime.n1_2;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PinCodeSupplier implements Function0 {
    public final /* synthetic */ Object delegate;
    public final /* synthetic */ int kind;

    public /* synthetic */ PinCodeSupplier(int i10, Object obj) {
        this.kind = i10;
        this.delegate = obj;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        Object obj = this.delegate;
        switch (i10) {
            case 0:
                return PinCodeKeyboardKt$BiometricButton$2.fingerPrintClickAction((PinCodeKeyboardBaseDelegate) obj);
            case 1:
                return PinCodeKeyboardKt.isFingerPrintEnabled((PinCodeKeyboardBaseDelegate) obj);
            case 2:
                return PinCodeKeyboardKt.deleteSymbolAction((PinCodeKeyboardBaseDelegate) obj);
            default:
                return PinCodeKt.isProgressBarVisible((n1_2) obj);
        }
    }
}
