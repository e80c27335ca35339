/*
 * Passes one captured AnimatedState to the HomeScreen function named by the selector and returns
 * its result: account id or balance formatting, one of two zero-progress checks, or a negative
 * half offset.
 */
package ru.telvotia.esys.android.home;

import androidx.compose.runtime.AnimatedState;

import kotlin.jvm.functions.Function0;

public final class HomeScreenStateInvoker implements Function0 {

    public final int id;

    public final AnimatedState state1;

    public HomeScreenStateInvoker(AnimatedState animatedState, int id) {
        this.id = id;
        this.state1 = animatedState;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        AnimatedState animatedState = this.state1;
        // Selectors 0 to 3 map one to one, and every other value gives the top button progress
        // check.
        switch (id) {
            case 0:
                return HomeScreen.formatAccountId(animatedState);
            case 1:
                return HomeScreen.formatBalance(animatedState);
            case 2:
                return HomeScreen.isZeroBalanceProgress(animatedState);
            case 3:
                return HomeScreen.negativeHalfOffset(animatedState);
            default:
                return HomeScreen.isZeroTopButtonProgress(animatedState);
        }
    }
}
