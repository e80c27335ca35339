/*
 * Carries two AnimatedState values into a one-argument callback that applies them to an
 * ActionEvent. It uses one of six animation functions: the recommended payment progress layer, the
 * balance content offset and graphics layer, and the top button offset, graphics layer and
 * translation.
 */
package ru.telvotia.esys.android.home;

import androidx.compose.runtime.AnimatedState;

import e1.ActionEvent;

import kotlin.jvm.functions.Function1;

public final class HomeRecommendedPaymentInvoker implements Function1 {

    public final int id;

    public final AnimatedState state1;

    public final AnimatedState param2;

    /**
     * The selector sits between the two states, so the argument order is first state, selector,
     * second state; swapping the states reverses their order in every call.
     */
    public HomeRecommendedPaymentInvoker(AnimatedState p1, int id, AnimatedState animatedState) {
        this.id = id;
        this.state1 = p1;
        this.param2 = animatedState;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        AnimatedState p1 = this.state1;
        AnimatedState animatedState = this.param2;
        // Any selector outside 0 to 4 runs the top button translation.
        switch (id) {
            case 0:
                return HomeScreen$RecommendedPaymentContent$1.applyProgressLayer(p1, animatedState, (ActionEvent) obj);
            case 1:
                return HomeScreen.applyBalanceContentOffset(p1, animatedState, (ActionEvent) obj);
            case 2:
                return HomeScreen.applyBalanceContentGraphicsLayer(p1, animatedState, (ActionEvent) obj);
            case 3:
                return HomeScreen.applyTopButtonOffset(p1, animatedState, (ActionEvent) obj);
            case 4:
                return HomeScreen.applyTopButtonGraphicsLayer(p1, animatedState, (ActionEvent) obj);
            default:
                return HomeScreen.applyTopButtonTranslation(p1, animatedState, (ActionEvent) obj);
        }
    }
}
