/*
 * Wraps one of three Lottie animation readings in a no-argument Kotlin function, so a caller can
 * read the value when it needs it. The int kind fixed at construction picks which getter runs and
 * how target is cast.
 */
package ru.telvotia.esys.android.common.animation.lottie;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieAnimationDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public LottieAnimationDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((LottieFrameAnimatableDelegate) target).getFrame();
            case 1:
                return ((LottieAnimatable) target).getProgress();
            default:
                // Every kind other than 0 or 1 lands here, so target must then be a
                // LottieAnimationState.
                return ((LottieAnimationState) target).getValue();
        }
    }
}
