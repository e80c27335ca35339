/*
 * Derives one of three timer views from a single captured k1_2 state each time it is called. Kind
 * 0 formats the remaining time, kind 1 reports whether the timer has finished, and any other kind
 * reports whether it is still running. The state object itself is captured, so every call hands
 * the helper that same object.
 */
package ru.telvotia.esys.android.core.smsCode.content;

import androidx.compose.runtime.k1_2;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SmsCodeSectionSupplier implements Function0 {
    public final /* synthetic */ k1_2 state;
    public final /* synthetic */ int kind;

    public /* synthetic */ SmsCodeSectionSupplier(k1_2 mutableState, int i10) {
        this.kind = i10;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        k1_2 mutableState = this.state;
        switch (i10) {
            case 0:
                return SmsCodeContentKt$SmsCodeContent$10.formatRemainingTime(mutableState);
            case 1:
                return SmsCodeContentKt.isTimerFinished(mutableState);
            default:
                return SmsCodeContentKt.isTimerRunning(mutableState);
        }
    }
}
