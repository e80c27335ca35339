/*
 * Zero-argument lambda over the add-contact view model. Id 0 forwards it to
 * resetRequestSmsCodeState and every other id to isLoading, and the helper's result is returned as
 * is.
 */
package ru.telvotia.esys.android.user.contact.add;

import kotlin.jvm.functions.Function0;

public final class UserContactAddViewModelAction implements Function0 {
    public final int id;
    public final UserContactAddViewModel viewModel;

    public UserContactAddViewModelAction(UserContactAddViewModel userContactAddViewModel, int id) {
        this.id = id;
        this.viewModel = userContactAddViewModel;
    }

    @Override
    public final Object invoke() {
        // The id is fixed at construction, so each instance always takes the same branch.
        switch (this.id) {
            case 0:
                return UserContactAddBottomSheetContentKt.resetRequestSmsCodeState(this.viewModel);
            default:
                return UserContactAddBottomSheetContentKt.isLoading(this.viewModel);
        }
    }
}
