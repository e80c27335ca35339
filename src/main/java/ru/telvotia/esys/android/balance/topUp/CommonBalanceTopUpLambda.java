/*
 * Turns three no-argument calls on a captured CommonBalanceTopUpViewModel into Function0 values.
 * Kind 0 calls resetPaymentState and kind 1 calls getSelectedAccount2. Any other kind calls
 * isPaymentLoading. Each helper runs at invoke time, not at construction.
 */
package ru.telvotia.esys.android.balance.topUp;

import kotlin.jvm.functions.Function0;

public final class CommonBalanceTopUpLambda implements Function0 {
    public final int kind;
    public final CommonBalanceTopUpViewModel viewModel;

    public CommonBalanceTopUpLambda(CommonBalanceTopUpViewModel viewModel, int ordinal) {
        this.kind = ordinal;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CommonBalanceTopUpContentKt.resetPaymentState(viewModel);
            case 1:
                return CommonBalanceTopUpContentKt.getSelectedAccount2(viewModel);
            default:
                return CommonBalanceTopUpContentKt.isPaymentLoading(viewModel);
        }
    }
}
