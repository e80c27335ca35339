/*
 * Zero-argument lambda over the email view model used by the add-email sheet. It forwards the
 * model to one of four static helpers chosen by id and returns that helper's result.
 */
package ru.telvotia.esys.android.user.email.add;

import kotlin.jvm.functions.Function0;

public final class UserEmailAddAction implements Function0 {
    public final int id;
    public final UserEmailEditViewModel viewModel;

    public UserEmailAddAction(UserEmailEditViewModel userEmailEditViewModel, int id) {
        this.id = id;
        this.viewModel = userEmailEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1 and 2 map to isSaveEnabled, isNotLoading and hasNewEmail. Every other id,
        // including negative ones, reaches isLoading.
        switch (this.id) {
            case 0:
                return AddEmailBottomSheetContentKt.isSaveEnabled(this.viewModel);
            case 1:
                return AddEmailBottomSheetContentKt.isNotLoading(this.viewModel);
            case 2:
                return AddEmailBottomSheetContentKt.hasNewEmail(this.viewModel);
            default:
                return AddEmailBottomSheetContentKt.isLoading(this.viewModel);
        }
    }
}
