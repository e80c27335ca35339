/*
 * Captures a HomeScreen, three AnimatedState values and an int, and acts as a two-argument
 * callback. The caller passes a Composer and an Integer, and the selector sends the captured
 * values to invokeRecommendedPaymentContent for 0 or to invokeBalance otherwise.
 */
package ru.telvotia.esys.android.home;

import androidx.compose.runtime.AnimatedState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class HomeScreenContentInvoker implements Function2 {

    public final int id;

    public final HomeScreen screen;

    public final AnimatedState param1;

    public final AnimatedState param2;

    public final AnimatedState param3;

    public final int param4;

    /**
     * Argument p2 becomes param1, the next two states become param2 and param3, and i becomes
     * param4; both branches pass them in that order.
     */
    public HomeScreenContentInvoker(HomeScreen homeScreen, AnimatedState p2, AnimatedState animatedState, AnimatedState animatedState2, int i, int id) {
        this.id = id;
        this.screen = homeScreen;
        this.param1 = p2;
        this.param2 = animatedState;
        this.param3 = animatedState2;
        this.param4 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        switch (id) {
            case 0:
                return HomeScreen.invokeRecommendedPaymentContent(this.screen, this.param1, this.param2, this.param3, this.param4, (Composer) obj, (Integer) obj2);
            default:
                return HomeScreen.invokeBalance(this.screen, this.param1, this.param2, this.param3, this.param4, (Composer) obj, (Integer) obj2);
        }
    }
}
