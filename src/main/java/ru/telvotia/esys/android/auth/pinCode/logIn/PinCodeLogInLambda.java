/*
 * Adapts four no-argument actions on the PIN log-in view model to Function0. kind picks which
 * AuthPinCodeLogInScreenKt helper invoke calls with the captured view model. Kinds 0 to 2 each map
 * to one helper, and every other value, 3 or out of range, calls onRetryAuthDataClick.
 */
package ru.telvotia.esys.android.auth.pinCode.logIn;

import kotlin.jvm.functions.Function0;

public final class PinCodeLogInLambda implements Function0 {
    public final int kind;
    public final AuthPinCodeLogInViewModel viewModel;

    public PinCodeLogInLambda(AuthPinCodeLogInViewModel viewModel, int ordinal) {
        this.kind = ordinal;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AuthPinCodeLogInScreenKt.isAuthDataLoading(viewModel);
            case 1:
                return AuthPinCodeLogInScreenKt.isFingerprintEnabled(viewModel);
            case 2:
                return AuthPinCodeLogInScreenKt.onBiometricButtonClick(viewModel);
            default:
                return AuthPinCodeLogInScreenKt.onRetryAuthDataClick(viewModel);
        }
    }
}
