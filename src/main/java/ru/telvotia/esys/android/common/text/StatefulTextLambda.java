/*
 * Holds the full argument list of one of three stateful text composables and replays it when
 * invoked as a two-argument composition callback with a Composer and an Integer. Unlike the
 * animated variant, it keeps no onTextLayout callback, only onValueChange. The selector picks
 * annotated text, plain text or delegate-backed text. owner carries the text source, cast to
 * Function0 or StatefulTextDelegate to match.
 */
package ru.telvotia.esys.android.common.text;

import androidx.compose.runtime.Composer;

import graphics.ComposeColor;

import typography.TextLayoutStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import chart.ChartLayoutParams;

public final class StatefulTextLambda implements Function2 {
    public final ComposeColor style;
    public final ChartLayoutParams fontFamily;
    public final TextLayoutStyle layout;
    public final Function1 onValueChange;
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;
    public final int overflow;
    public final int width;
    public final int height;
    public final int selector;
    /**
     * A Function0 for selectors 0 and 1 and a StatefulTextDelegate for anything else; a mismatch
     * surfaces as ClassCastException in invoke.
     */
    public final Object owner;

    /**
     * maxLines, minLines, overflow, width, height and selector are all ints, so arguments swapped
     * among them still type-check and silently change layout or the chosen branch.
     */
    public StatefulTextLambda(Object owner, TextLayoutStyle layout, ComposeColor style, ChartLayoutParams fontFamily, Function1 onValueChange, int maxLines, boolean softWrap, int minLines, int overflow, int width, int height, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.layout = layout;
        this.style = style;
        this.fontFamily = fontFamily;
        this.onValueChange = onValueChange;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.overflow = overflow;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int selector = this.selector;
        Object owner = this.owner;
        // Selector 0 goes to annotated text and 1 to plain text; any other value, negative
        // included, goes to the delegate variant.
        switch (selector) {
            case 0:
                return StatefulAnnotatedTextKt.recomposeStatefulAnnotatedText((Function0) owner, this.layout, this.style, this.fontFamily, this.onValueChange, this.maxLines, this.softWrap, this.minLines, this.overflow, this.width, this.height, (Composer) composer, (Integer) changed);
            case 1:
                return StatefulTextKt.recomposeStatefulText((Function0) owner, this.layout, this.style, this.fontFamily, this.onValueChange, this.maxLines, this.softWrap, this.minLines, this.overflow, this.width, this.height, (Composer) composer, (Integer) changed);
            default:
                return StatefulTextKt.recomposeStatefulDelegateText((StatefulTextDelegate) owner, this.layout, this.style, this.fontFamily, this.onValueChange, this.maxLines, this.softWrap, this.minLines, this.overflow, this.width, this.height, (Composer) composer, (Integer) changed);
        }
    }
}
