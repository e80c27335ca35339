/*
 * Captures every argument of an animated text composable so it can be run again as a two-argument
 * composition callback taking a Composer and an Integer. The selector chooses between the
 * delegate-backed and the Function0-backed variant, and owner holds whichever text source that
 * variant needs. All stored settings are passed through unchanged on each invocation.
 */
package ru.telvotia.esys.android.common.text;

import androidx.compose.runtime.Composer;

import graphics.ComposeColor;

import typography.TextLayoutStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import chart.ChartLayoutParams;

public final class AnimatedTextLambda implements Function2 {
    public final ComposeColor style;
    public final ChartLayoutParams fontFamily;
    public final TextLayoutStyle layout;
    public final Function1 onTextLayout;
    public final Function1 onValueChange;
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;
    public final int overflow;
    public final int width;
    public final int height;
    public final int selector;
    /**
     * Either a StatefulTextDelegate (selector 0) or a Function0 (any other selector); its type is
     * only checked when invoke casts it.
     */
    public final Object owner;

    /**
     * Parameter order differs from field order and the selector comes last. maxLines, minLines,
     * overflow, width and height are all ints, so a swap among them still type-checks and silently
     * changes the layout.
     */
    public AnimatedTextLambda(Object owner, TextLayoutStyle layout, ComposeColor style, ChartLayoutParams fontFamily, Function1 onTextLayout, Function1 onValueChange, int maxLines, boolean softWrap, int minLines, int overflow, int width, int height, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.layout = layout;
        this.style = style;
        this.fontFamily = fontFamily;
        this.onTextLayout = onTextLayout;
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
        // Selector 0 rebuilds the delegate variant; every other value rebuilds the Function0
        // variant with the same settings.
        switch (selector) {
            case 0:
                return AnimatedTextKt.recomposeAnimatedDelegateText((StatefulTextDelegate) owner, this.layout, this.style, this.fontFamily, this.onTextLayout, this.onValueChange, this.maxLines, this.softWrap, this.minLines, this.overflow, this.width, this.height, (Composer) composer, (Integer) changed);
            default:
                return AnimatedTextKt.recomposeAnimatedText((Function0) owner, this.layout, this.style, this.fontFamily, this.onTextLayout, this.onValueChange, this.maxLines, this.softWrap, this.minLines, this.overflow, this.width, this.height, (Composer) composer, (Integer) changed);
        }
    }
}
