/*
 * Packs the arguments of either a single number element or the story indicator bar into one class,
 * replaying them with a Composer and an Integer flag on invoke. Each constructor hardcodes its
 * variant and stores differently typed values in the two Object fields, which invoke casts back by
 * that variant.
 */
package ru.telvotia.esys.android.core.field.rollingNumber;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import e1.m0_2;
import e1.v_2;

import e2.l0_2;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.home.story.content.StoryContentKt;

public final class SingleNumberLambda implements Function2 {
    // 0 restarts a single number element, 1 the story indicator bar
    public final int variant;
    /**
     * An l0_2 style for variant 0, an m0_2 value for variant 1.
     */
    public final Object primary;
    /**
     * A v_2 colour for variant 0, a v3_2 value for variant 1.
     */
    public final Object secondary;
    public final int number;
    public final long duration;
    public final int changed;

    /**
     * Fixes variant 0; the style and colour are stored as plain Objects and recovered by cast in
     * invoke.
     */
    public SingleNumberLambda(int number, long duration, l0_2 style, v_2 color, int changed) {
        this.variant = 0;
        this.number = number;
        this.duration = duration;
        this.primary = style;
        this.secondary = color;
        this.changed = changed;
    }

    /**
     * Fixes variant 1. Here duration is passed before number, and invoke keeps that order for
     * callIndicatorBar.
     */
    public SingleNumberLambda(m0_2 playback, long duration, int number, v3_2 progress, int changed) {
        this.variant = 1;
        this.primary = playback;
        this.duration = duration;
        this.number = number;
        this.secondary = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int variant = this.variant;
        if (variant == 0) {
            return SingleNumberElementKt.recomposeSingleNumberElement(this.number, this.duration, (l0_2) this.primary, (v_2) this.secondary, this.changed, (Composer) composer, (Integer) flags);
        }
        // Every non-zero variant ends here, but only the second constructor produces one, so the
        // m0_2 and v3_2 casts match what it stored.
        return StoryContentKt.callIndicatorBar((m0_2) this.primary, this.duration, this.number, (v3_2) this.secondary, this.changed, (Composer) composer, (Integer) flags);
    }
}
