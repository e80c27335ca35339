package ru.telvotia.esys.android.user.passport.edit;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda over the passport edit view model. It sends the model to one of seven
 * static helpers chosen by id and returns that helper's result unchanged.
 */
public final class UserPassportEditAction implements Function0 {
    public final int id;
    public final UserPassportEditViewModel viewModel;

    public UserPassportEditAction(UserPassportEditViewModel userPassportEditViewModel, int id) {
        this.id = id;
        this.viewModel = userPassportEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Id 1 calls resetViewModelState. Ids 0 and 2 to 5 call the per-field loading helpers for
        // the save button, series, serial, division and number, and every other id reaches
        // isLoadingForDialog. Renumbering a case changes which helper existing callers reach.
        switch (this.id) {
            case 0:
                return UserPassportEditScreenKt.isLoadingForSaveButton(this.viewModel);
            case 1:
                return UserPassportEditScreenKt.resetViewModelState(this.viewModel);
            case 2:
                return UserPassportEditScreenKt.isLoadingForSeriesField(this.viewModel);
            case 3:
                return UserPassportEditScreenKt.isLoadingForSerialField(this.viewModel);
            case 4:
                return UserPassportEditScreenKt.isLoadingForDivisionField(this.viewModel);
            case 5:
                return UserPassportEditScreenKt.isLoadingForNumberField(this.viewModel);
            default:
                return UserPassportEditScreenKt.isLoadingForDialog(this.viewModel);
        }
    }
}
