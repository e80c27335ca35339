/*
 * Wraps two no-argument calls on the PIN repeat view model as Function0. Kind 0 calls isLoading2,
 * and any other kind calls retryGetAuthData, so a wrong ordinal retries instead of failing.
 */
package ru.telvotia.esys.android.auth.pinCode.repeat;

import kotlin.jvm.functions.Function0;

public final class PinCodeRepeatLambda implements Function0 {
    public final int kind;
    public final AuthPinCodeRepeatViewModel viewModel;

    public PinCodeRepeatLambda(AuthPinCodeRepeatViewModel viewModel, int ordinal) {
        this.kind = ordinal;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AuthPinCodeRepeatScreenKt.isLoading2(viewModel);
            default:
                return AuthPinCodeRepeatScreenKt.retryGetAuthData(viewModel);
        }
    }
}
