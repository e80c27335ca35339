/*
 * Exposes one SmsCodeContentDelegate through a no-argument function whose result depends on kind.
 * Kind 0 asks SmsCodeContentKt whether the SMS timer is loading, and any other value returns the
 * content state from SmsCodeFieldKt. Both branches read the same captured delegate, so two
 * suppliers built with different kinds look at one delegate.
 */
package ru.telvotia.esys.android.core.smsCode.content;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate;

public final /* synthetic */ class SmsCodeContentSupplier implements Function0 {
    public final /* synthetic */ SmsCodeContentDelegate delegate;
    public final /* synthetic */ int kind;

    public /* synthetic */ SmsCodeContentSupplier(SmsCodeContentDelegate smsCodeContentDelegate, int i10) {
        this.kind = i10;
        this.delegate = smsCodeContentDelegate;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        SmsCodeContentDelegate smsCodeContentDelegate = this.delegate;
        switch (i10) {
            case 0:
                return SmsCodeContentKt.isSmsTimerLoading(smsCodeContentDelegate);
            default:
                return SmsCodeFieldKt.getContentState(smsCodeContentDelegate);
        }
    }
}
