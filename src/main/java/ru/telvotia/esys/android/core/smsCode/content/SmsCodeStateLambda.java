/*
 * Tests an SmsCodeContentState given at call time, and captures nothing but kind. Kind 0 returns
 * the not-loading check, and any other value returns the loading check. Both checks come from the
 * same SmsCodeTextField helper.
 */
package ru.telvotia.esys.android.core.smsCode.content;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState;

public final /* synthetic */ class SmsCodeStateLambda implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ SmsCodeStateLambda(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.kind;
        SmsCodeContentState state = (SmsCodeContentState) obj;
        switch (i10) {
            case 0:
                return SmsCodeFieldKt$SmsCodeTextField$4$1$3.isNotLoading(state);
            default:
                return SmsCodeFieldKt$SmsCodeTextField$4$1$3.isLoading(state);
        }
    }
}
