/*
 * Holds every argument of an SMS code content call so it can be invoked again as a function of a
 * Composer and an Integer. Each call forwards the arguments to
 * SmsCodeContentKt.invokeSmsCodeContent. Unlike the other adapters here, it has no kind switch and
 * always makes that single call.
 */
package ru.telvotia.esys.android.core.smsCode.content;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.phone.a_2;

import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate;

public final /* synthetic */ class SmsCodeContentLambda implements Function2 {
    public final /* synthetic */ a_2 textStyle;
    public final /* synthetic */ Function0 onCodeEntered;
    public final /* synthetic */ Function0 onResend;
    public final /* synthetic */ SmsCodeContentDelegate delegate;
    public final /* synthetic */ int fieldCount;
    public final /* synthetic */ int codeLength;
    public final /* synthetic */ float spacing;
    public final /* synthetic */ Function0 onCodeCleared;
    public final /* synthetic */ f0_2 modifier;

    /**
     * The three Function0 parameters are stored by position as onCodeEntered, onCodeCleared and
     * onResend, and invoke passes them back in that same order. Swapping them at the call site
     * therefore swaps the callbacks without any error.
     */
    public /* synthetic */ SmsCodeContentLambda(f0_2 modifier, a_2 textStyle, SmsCodeContentDelegate smsCodeContentDelegate, Function0 function0, Function0 function02, Function0 function03, float f, int i10, int i11) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.delegate = smsCodeContentDelegate;
        this.onCodeEntered = function0;
        this.onCodeCleared = function02;
        this.onResend = function03;
        this.spacing = f;
        this.codeLength = i10;
        this.fieldCount = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer and the unboxed int follow the captured values. A null second argument
        // would throw NullPointerException when unboxed.
        return SmsCodeContentKt.invokeSmsCodeContent(this.modifier, this.textStyle, this.delegate, this.onCodeEntered, this.onCodeCleared, this.onResend, this.spacing, this.codeLength, this.fieldCount, (Composer) obj, ((Integer) obj2).intValue());
    }
}
