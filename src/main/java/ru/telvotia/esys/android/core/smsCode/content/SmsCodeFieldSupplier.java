/*
 * Supplies a value at a captured index and takes no arguments. Kind 0 reads the character at that
 * index from a captured List. Any other kind reads the digit at that index from a captured
 * SmsCodeContentDelegate.
 */
package ru.telvotia.esys.android.core.smsCode.content;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate;

public final /* synthetic */ class SmsCodeFieldSupplier implements Function0 {
    public final Object source;
    public final /* synthetic */ int index;
    public final /* synthetic */ int kind;

    /**
     * The parameter order is index, then kind, then source. Swapping the two ints would select the
     * wrong branch and read a different position.
     */
    public /* synthetic */ SmsCodeFieldSupplier(int i10, int i11, Object obj) {
        this.kind = i11;
        this.source = obj;
        this.index = i10;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        int i11 = this.index;
        Object obj = this.source;
        switch (i10) {
            case 0:
                return SmsCodeFieldKt$SmsCodeTextField$4$1$3$2.getCharAt(i11, (List) obj);
            default:
                return SmsCodeFieldKt.getDigitAt((SmsCodeContentDelegate) obj, i11);
        }
    }
}
