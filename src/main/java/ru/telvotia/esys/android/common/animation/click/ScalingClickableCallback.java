package ru.telvotia.esys.android.common.animation.click;

import e1.b0_2;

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
        // The cast comes before the switch, so an argument that is not a b0_2 fails for every
        // kind.
        b0_2 layerScope = (b0_2) param1;
        // Only two variants exist, and any kind other than 0 uses the second.
        switch (kind) {
            case 0:
                return ScalingClickableModifiersKt$scalingClickable$1.onGraphicsLayerUpdate(provider, layerScope);
            default:
                return ScalingClickableModifiersKt$scalingClickable$2.onGraphicsLayerUpdate(provider, layerScope);
        }
    }
}
