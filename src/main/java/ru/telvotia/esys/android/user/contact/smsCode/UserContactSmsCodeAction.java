/*
 * Zero-argument lambda over the SMS-code view model. Id 0 calls requestSmsCodeAgain and any other
 * id calls resetSmsTimerState, and each result is returned without change.
 */
package ru.telvotia.esys.android.user.contact.smsCode;

import kotlin.jvm.functions.Function0;

public final class UserContactSmsCodeAction implements Function0 {
    public final int id;
    public final UserContactSmsCodeViewModel viewModel;

    public UserContactSmsCodeAction(UserContactSmsCodeViewModel userContactSmsCodeViewModel, int id) {
        this.id = id;
        this.viewModel = userContactSmsCodeViewModel;
    }

    @Override
    public final Object invoke() {
        // The choice never changes for an instance, because id is final.
        switch (this.id) {
            case 0:
                return UserContactSmsCodeContentKt.requestSmsCodeAgain(this.viewModel);
            default:
                return UserContactSmsCodeContentKt.resetSmsTimerState(this.viewModel);
        }
    }
}
