/*
 * Zero-argument lambda that passes the held view model to one of two static helpers and returns
 * the helper's result unchanged. Id 0 calls mainPhoneNumberText, and every other id calls
 * hasMainPhoneNumber.
 */
package ru.telvotia.esys.android.user.contact;

import kotlin.jvm.functions.Function0;

public final class UserContactViewModelCallbacks implements Function0 {
    public final int id;
    public final UserContactViewModel viewModel;

    public UserContactViewModelCallbacks(UserContactViewModel userContactViewModel, int id) {
        this.id = id;
        this.viewModel = userContactViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return UserContactScreenKt$ScreenContent$3$3$1.mainPhoneNumberText(this.viewModel);
            default:
                return UserContactScreenKt$ScreenContent$3$3$1.hasMainPhoneNumber(this.viewModel);
        }
    }
}
