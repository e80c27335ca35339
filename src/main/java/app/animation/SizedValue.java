/*
 * Pairs a Float value, stored as Object, with the MotionSpec that goes with it.
 */
package app.animation;

import motion.MotionSpec;

public final class SizedValue {
    public final Object value;
    public final MotionSpec spec;

    public SizedValue(Float value, MotionSpec spec) {
        this.value = value;
        this.spec = spec;
    }
}
