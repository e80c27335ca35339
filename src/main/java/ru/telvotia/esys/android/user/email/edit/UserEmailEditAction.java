package ru.telvotia.esys.android.user.email.edit;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda over the email view model for the edit-email sheet. It calls one of four
 * static helpers selected by id and returns whatever that helper returns.
 */
public final class UserEmailEditAction implements Function0 {
    public final int id;
    public final UserEmailEditViewModel viewModel;

    public UserEmailEditAction(UserEmailEditViewModel userEmailEditViewModel, int id) {
        this.id = id;
        this.viewModel = userEmailEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 call isSaveAvailable, isNotLoading and isNewEmailPresent in that order. Any
        // remaining id falls to isStateLoading, so adding a case means placing it before the
        // default.
        switch (this.id) {
            case 0:
                return UserEmailEditBottomSheetContentKt.isSaveAvailable(this.viewModel);
            case 1:
                return UserEmailEditBottomSheetContentKt.isNotLoading(this.viewModel);
            case 2:
                return UserEmailEditBottomSheetContentKt.isNewEmailPresent(this.viewModel);
            default:
                return UserEmailEditBottomSheetContentKt.isStateLoading(this.viewModel);
        }
    }
}
