/*
 * Builds the next screen of the SBP top-up flow from an Integer argument. Kind 0 casts the
 * captured screen to BalanceTopUpSpbWaitingScreen and makes a success screen. Any other kind casts
 * it to BalanceTopUpSbpFinishScreen and makes the waiting screen. A screen of the wrong type for
 * its kind throws ClassCastException.
 */
package ru.telvotia.esys.android.balance.topUp.sbp;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.core.navigation.BaseScreen;

public final class BalanceTopUpSbpLambda implements Function1 {
    public final int kind;
    public final BaseScreen screen;

    public BalanceTopUpSbpLambda(BaseScreen screen, int ordinal) {
        this.screen = screen;
        this.kind = ordinal;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return BalanceTopUpSpbWaitingScreen$Content$1$1$1.createSuccessScreen((BalanceTopUpSpbWaitingScreen) screen, (Integer) arg);
            default:
                return BalanceTopUpSbpFinishScreen.createWaitingScreen((BalanceTopUpSbpFinishScreen) screen, (Integer) arg);
        }
    }
}
