package ru.telvotia.esys.android.user.profile;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda over the user profile view model. It passes the model to one of three
 * static helpers chosen by id and returns that helper's result.
 */
public final class UserProfileViewModelAction implements Function0 {
    public final int id;
    public final UserProfileViewModel viewModel;

    public UserProfileViewModelAction(UserProfileViewModel userProfileViewModel, int id) {
        this.id = id;
        this.viewModel = userProfileViewModel;
    }

    @Override
    public final Object invoke() {
        // Id 0 calls deleteAvatar and id 1 calls getFullName. Every other id, not only 2, reaches
        // extractProfile in the screen-level class.
        switch (this.id) {
            case 0:
                return UserProfileScreenKt$ScreenContent$4$3$3.deleteAvatar(this.viewModel);
            case 1:
                return UserProfileScreenKt$ScreenContent$4$3$3.getFullName(this.viewModel);
            default:
                return UserProfileScreenKt.extractProfile(this.viewModel);
        }
    }
}
