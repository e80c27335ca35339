/*
 * Zero-argument lambda over the edit-contact view model. Id 0 calls resetRequestSmsCodeState and
 * any other id calls isStateLoading, and the helper's result is returned unchanged.
 */
package ru.telvotia.esys.android.user.contact.edit;

import kotlin.jvm.functions.Function0;

public final class UserContactEditViewModelAction implements Function0 {
    public final int id;
    public final UserContactEditViewModel viewModel;

    public UserContactEditViewModelAction(UserContactEditViewModel userContactEditViewModel, int id) {
        this.id = id;
        this.viewModel = userContactEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Each instance is bound to one branch by its final id.
        switch (this.id) {
            case 0:
                return UserContactEditBottomSheetContentKt.resetRequestSmsCodeState(this.viewModel);
            default:
                return UserContactEditBottomSheetContentKt.isStateLoading(this.viewModel);
        }
    }
}
