/*
 * Stores the inputs of a rolling number element: two v3_2 values, a stagger duration, a text
 * style, a colour and a digit count. It replays them, together with a Composer and an Integer,
 * into either the number wheel or the rolling number content function. Both targets take the same
 * argument list, so only the variant decides the destination.
 */
package ru.telvotia.esys.android.core.field.rollingNumber;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import e1.v_2;

import e2.l0_2;

import kotlin.jvm.functions.Function2;

public final class RollingNumberLambda implements Function2 {
    // 0 restarts the number wheel, 1 the rolling number content
    public final int variant;
    public final v3_2 count;
    public final v3_2 endX;
    public final long staggerMs;
    public final int revealDigits;
    public final l0_2 style;
    public final v_2 color;

    /**
     * revealDigits is the sixth constructor parameter, after style and color, and invoke also
     * passes it after color, just before the Composer.
     */
    public RollingNumberLambda(v3_2 count, v3_2 endX, long staggerMs, l0_2 style, v_2 color, int revealDigits, int variant) {
        this.variant = variant;
        this.count = count;
        this.endX = endX;
        this.staggerMs = staggerMs;
        this.style = style;
        this.color = color;
        this.revealDigits = revealDigits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                // Both branches pass identical stored arguments. Any non-zero variant goes to
                // recomposeNumberComponent below.
                return NumberWheelKt.NumberWheelRecompose(this.count, this.endX, this.staggerMs, this.style, this.color, this.revealDigits, (Composer) composer, (Integer) flags);
            default:
                return RollingNumberContentKt.recomposeNumberComponent(this.count, this.endX, this.staggerMs, this.style, this.color, this.revealDigits, (Composer) composer, (Integer) flags);
        }
    }
}
