package ru.telvotia.esys.android.common.field.content;

import focus.FocusState;

import graphics.ActionEvent;

import text.ProfileDbResponse;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.field.delegate.InputFieldContainerDelegate;
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate;

// switchIndex selects which of the shared lambda bodies runs
public final class TextInputFieldSwitchFunction implements Function1 {
    public final int switchIndex;
    public final Object delegate;

    public TextInputFieldSwitchFunction(int switchIndex, Object delegate) {
        this.switchIndex = switchIndex;
        this.delegate = delegate;
    }

    /**
     * Indexes 0 and 1 need a TextInputFieldDelegate, and every other index needs an
     * InputFieldContainerDelegate. The event must be the matching ProfileDbResponse, FocusState or
     * ActionEvent, or the cast throws.
     */
    @Override
    public final Object invoke(Object event) {
        Object thisObj = this.delegate;
        switch (this.switchIndex) {
            case 0:
                return TextInputFieldKt.updateTextFieldValue((TextInputFieldDelegate) thisObj, (ProfileDbResponse) event);
            case 1:
                return TextInputFieldKt.onFocusChangedUpdate((TextInputFieldDelegate) thisObj, (FocusState) event);
            default:
                return InputFieldContainerKt.applyDisabledAlpha((InputFieldContainerDelegate) thisObj, (ActionEvent) event);
        }
    }
}
