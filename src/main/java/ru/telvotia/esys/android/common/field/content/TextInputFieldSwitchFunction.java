/*
 * Sends one incoming event to a text field delegate or a graphics layer, chosen by switchIndex. A
 * new TextFieldValue is stored, a focus change updates the focused flag, or the layer's alpha
 * follows the container's enabled flag. Every branch returns Unit.
 */
package ru.telvotia.esys.android.common.field.content;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.field.delegate.InputFieldContainerDelegate;
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate;

// switchIndex selects which of the shared lambda bodies runs
public final class TextInputFieldSwitchFunction implements Function1 {
    public final int switchIndex;
    /**
     * Held as Object: a TextInputFieldDelegate for indices 0 and 1, an InputFieldContainerDelegate
     * for any other index.
     */
    public final Object delegate;

    public TextInputFieldSwitchFunction(int switchIndex, Object delegate) {
        this.switchIndex = switchIndex;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object event) {
        Object thisObj = this.delegate;
        switch (this.switchIndex) {
            case 0:
                ((TextInputFieldDelegate) thisObj).setTextFieldValue((TextFieldValue) event); return Unit.INSTANCE;
            case 1:
                ((TextInputFieldDelegate) thisObj).setFocused(((FocusState) event).isFocused()); return Unit.INSTANCE;
            default:
                ((GraphicsLayerScope) event).setAlpha(((InputFieldContainerDelegate) thisObj).getEnabled() ? 1f : 0.5f); return Unit.INSTANCE;
        }
    }
}
