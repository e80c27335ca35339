/*
 * Captures every argument of one auto-scrolled validated text field call and, when invoked with a
 * Composer and a changed value, passes them all to
 * AutoScrolledValidatedTextInputFieldKt.restartAutoScrolledField. The fields are final and set
 * only in the constructor, so each invocation repeats identical inputs; only the composer and
 * changed value differ between calls.
 */
package ru.telvotia.esys.android.common.field.content;

import androidx.compose.runtime.Composer;

import textfield.TextFieldColors;
import textfield.TextStyle;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.common.field.delegate.ValidatedTextInputFieldDelegate;

import app.errorcontext.ChartLayoutParams;

import shape.TextFieldShape;

public final class AutoScrolledValidatedTextInputFieldLambda implements Function2 {
    public final ValidatedTextInputFieldDelegate delegate;
    public final ChartLayoutParams modifier;
    public final TextStyle style;
    public final TextFieldColors colors;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final String label;
    public final TextFieldShape shape;
    /**
     * changedFlags and defaultFlags are forwarded untouched next to the runtime's own changed
     * argument; nothing here reads or alters them.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AutoScrolledValidatedTextInputFieldLambda(ValidatedTextInputFieldDelegate delegate, ChartLayoutParams modifier, TextStyle style, TextFieldColors colors, boolean enabled, int width, int height, String label, TextFieldShape shape, int changedFlags, int defaultFlags) {
        this.delegate = delegate;
        this.modifier = modifier;
        this.style = style;
        this.colors = colors;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.label = label;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts expect a Composer and an Integer; any other argument type throws
        // ClassCastException before the target runs.
        return AutoScrolledValidatedTextInputFieldKt.restartAutoScrolledField(this.delegate, this.modifier, this.style, this.colors, this.enabled, this.width, this.height, this.label, this.shape, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
    }
}
