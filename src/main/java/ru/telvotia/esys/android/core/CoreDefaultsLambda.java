/*
 * Produces a default object on demand, choosing between the base activity, the image loader and
 * the shaking listener factories by the variant stored at construction.
 */
package ru.telvotia.esys.android.core;

import kotlin.jvm.functions.Function0;

public final class CoreDefaultsLambda implements Function0 {
    // Selects which default factory invoke() calls
    public final int variant;

    public CoreDefaultsLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        if (variant == 0) {
            return BaseActivityKt.defaultBaseActivity();
        }
        if (variant == 1) {
            return ImageLoaderKt.defaultImageLoader();
        }
        return ShakingEventListener.defaultShakingListener();
    }
}
