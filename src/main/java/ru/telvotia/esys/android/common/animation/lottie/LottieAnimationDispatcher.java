package ru.telvotia.esys.android.common.animation.lottie;

import h9.b_2;
import h9.m_2;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 serves three callbacks, and kind picks which one runs. The target is cast only
 * when invoke runs, so a kind paired with the wrong target type throws ClassCastException then.
 */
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
        // Any kind other than 0 or 1 falls through to the last branch.
        switch (kind) {
            case 0:
                return LottieAnimationKt$LottieAnimation$3$1.invoke$lambda$0((LottieFrameAnimatableDelegate)target);
            case 1:
                return LottieAnimationKt.LottieAnimation$lambda$1((m_2) target);
            default:
                return LottieAnimationKt.LottieAnimation$lambda$0((b_2) target);
        }
    }
}
