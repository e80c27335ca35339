/*
 * Supplies a value per kind. Kinds 0 to 2 return a scale factor computed from the
 * ScalingClickableProvider's animation progress. Any other kind returns the stored provider itself
 * as a CornerBasedShape, so the type held in provider must match the kind.
 */
package ru.telvotia.esys.android.common.animation.click;

import kotlin.jvm.functions.Function0;

/** Value supplier of the scaling clickable surface; {@code kind} selects the supplied value. */
public final class ScalingClickableSurfaceAction implements Function0 {
    public final int kind;
    public final Object provider;

    public ScalingClickableSurfaceAction(final int kind, final Object provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return 1f - ((ScalingClickableProvider) provider).getAnimation().getFloatValue() * 0.05f;
            case 1:
                return 1f - ((ScalingClickableProvider) provider).getAnimation().getFloatValue() * 0.05f;
            // A steeper factor than kinds 0 and 1: at progress 0.5 this yields 0.95, where they
            // yield 0.975.
            case 2:
                return 1f - ((ScalingClickableProvider) provider).getAnimation().getFloatValue() * 0.1f;
            default:
                return (androidx.compose.foundation.shape.CornerBasedShape) provider;
        }
    }
}
