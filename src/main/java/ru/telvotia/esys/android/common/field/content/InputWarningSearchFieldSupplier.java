/*
 * Produces a value on demand from one held object: either the current value of a MutableState or
 * whether a text field delegate's text is empty.
 */
package ru.telvotia.esys.android.common.field.content;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate;

// switchIndex selects which of the shared lambda bodies runs
public final class InputWarningSearchFieldSupplier implements Function0 {
    public final int switchIndex;
    /**
     * Typed Object because its real type depends on switchIndex: a MutableState for 0 and a
     * TextInputFieldDelegate otherwise. A mismatch throws ClassCastException on invoke.
     */
    public final Object delegate;

    public InputWarningSearchFieldSupplier(int switchIndex, Object delegate) {
        this.switchIndex = switchIndex;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        Object thisObj = this.delegate;
        switch (this.switchIndex) {
            case 0:
                return ((MutableState) thisObj).getValue();
            default:
                // Yields a boxed Boolean that is true only when the text has no characters.
                return ((TextInputFieldDelegate) thisObj).getTextFieldValue().getText().isEmpty();
        }
    }
}
