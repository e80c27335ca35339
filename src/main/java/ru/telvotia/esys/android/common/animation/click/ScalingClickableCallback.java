/*
 * Applies a press effect to a graphics layer by reading the provider's current animation progress
 * and shrinking scale and alpha in proportion to it.
 */
package ru.telvotia.esys.android.common.animation.click;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Graphics layer update of the scaling clickable modifiers; {@code kind} selects the modifier variant. */
public final class ScalingClickableCallback implements Function1 {
    public final int kind;
    public final ScalingClickableProvider provider;

    public ScalingClickableCallback(final ScalingClickableProvider provider, final int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object invoke(final Object param1) {
        // Progress is read once before the switch so that scale and alpha use the same value. At 0
        // the layer stays at scale 1 and alpha 1; at 0.5 it drops to 0.975 and 0.95; at 1 it drops
        // to 0.95 and 0.9. Both branches apply the same formula.
        GraphicsLayerScope layerScope = (GraphicsLayerScope) param1; float progress = provider.getAnimation().getFloatValue();
        switch (kind) {
            case 0:
                layerScope.setScaleX(1f - 0.05f * progress); layerScope.setScaleY(1f - 0.05f * progress); layerScope.setAlpha(1f - progress * 0.1f); return Unit.INSTANCE;
            default:
                layerScope.setScaleX(1f - 0.05f * progress); layerScope.setScaleY(1f - 0.05f * progress); layerScope.setAlpha(1f - progress * 0.1f); return Unit.INSTANCE;
        }
    }
}
