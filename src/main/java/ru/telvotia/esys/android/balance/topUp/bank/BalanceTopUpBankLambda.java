/*
 * Builds the next screen of the bank top-up flow from an Integer argument, and kind decides how
 * the captured screen is cast. Kind 0 expects a BalanceTopUpBankWaitingScreen and calls its
 * success-screen factory. Any other kind expects a BalanceTopUpBankFinishScreen and creates a new
 * waiting screen from the argument plus that screen's payment id and account name.
 */
package ru.telvotia.esys.android.balance.topUp.bank;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.core.navigation.BaseScreen;

public final class BalanceTopUpBankLambda implements Function1 {
    public final int kind;
    public final BaseScreen screen;

    public BalanceTopUpBankLambda(BaseScreen screen, int ordinal) {
        this.screen = screen;
        this.kind = ordinal;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                Integer id = (Integer) arg;
                return BalanceTopUpBankWaitingScreen$Content$1$1$1.createSuccessScreen((BalanceTopUpBankWaitingScreen) screen, id);
            default:
                return new BalanceTopUpBankWaitingScreen((Integer) arg, ((BalanceTopUpBankFinishScreen) screen).getPaymentId(), ((BalanceTopUpBankFinishScreen) screen).getAccountName());
        }
    }
}
