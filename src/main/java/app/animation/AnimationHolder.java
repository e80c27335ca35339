/*
 * Bundles a timing state, motion parameters and a transform function into one immutable holder;
 * the constructor takes the timing state first.
 */
package app.animation;

import foundation.MotionParams;
import foundation.TimingState;
import foundation.TransformFunction;

import kotlin.jvm.functions.Function3;

public final class AnimationHolder {
    public final MotionParams spec;
    /**
     * Holds the TransformFunction passed to the constructor, typed here as Function3.
     */
    public final Function3 transform;
    public final TimingState timing;

    public AnimationHolder(TimingState timing, MotionParams spec, TransformFunction transform) {
        this.spec = spec;
        this.transform = transform;
        this.timing = timing;
    }
}
