package ru.telvotia.esys.android.common.animation.click;

import kotlin.jvm.functions.Function1;

/** Frame-time callback of the remembered scaling clickable provider; {@code kind} selects the handler. */
public final class ScalingClickableProviderLongCallback implements Function1 {
    /**
     * Holds no captured state, so the handler depends only on kind and the frame time passed in.
     */
    public final int kind;

    public ScalingClickableProviderLongCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object param1) {
        // The cast comes before the switch, so a non-Long argument fails for both kinds, while
        // null passes through.
        Long frameTime = (Long) param1;
        switch (kind) {
            case 0:
                return frameTime;
            default:
                return frameTime;
        }
    }
}
