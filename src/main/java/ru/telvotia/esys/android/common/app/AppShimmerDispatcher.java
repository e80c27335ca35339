/*
 * Adapts one ShimmerProvider into a one-argument Kotlin function for the shimmer modifier. Kind 0
 * passes a DisposableEffectScope to the effect lambda, and any other kind passes a b0_2 argument
 * to the second shimmer lambda.
 */
package ru.telvotia.esys.android.common.app;

import androidx.compose.runtime.DisposableEffectScope;

import e1.b0_2;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.shimmer.ShimmerProvider;

public final class AppShimmerDispatcher implements Function1 {
    public final int kind;
    public final ShimmerProvider shimmer;

    public AppShimmerDispatcher(ShimmerProvider shimmer, int kind) {
        this.kind = kind;
        this.shimmer = shimmer;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        ShimmerProvider shimmer = this.shimmer;
        switch (kind) {
            case 0:
                return AppModifiers$shimmer$1.shimmer$lambda$3$lambda$2(shimmer, (DisposableEffectScope) arg);
            // The argument is cast to b0_2 without a check, so a caller with a non-zero kind must
            // pass that type.
            default:
                return AppModifiers$shimmer$1.shimmer$lambda$5$lambda$4(shimmer, (b0_2) arg);
        }
    }
}
