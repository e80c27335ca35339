package ru.telvotia.esys.android.user.profile;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.core.navigation.NavController;

/**
 * Zero-argument lambda whose target type depends on id. Ids 0 and 1 treat the target as a
 * NavController for navigateToEmail and navigateToContacts.
 */
public final class UserProfileNavigationAction implements Function0 {
    public final int id;
    public final Object target;

    public UserProfileNavigationAction(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Every id other than 0 and 1 casts the target to the delete-profile view model and calls
        // resetDeleteProfileState. A mismatched target fails at the cast.
        switch (this.id) {
            case 0:
                return UserProfileScreenKt$ScreenContent$4$3$3.navigateToEmail((NavController) this.target);
            case 1:
                return UserProfileScreenKt$ScreenContent$4$3$3.navigateToContacts((NavController) this.target);
            default:
                return DeleteProfileSelectReasonBottomSheetContentKt.resetDeleteProfileState((DeleteProfileViewModel) this.target);
        }
    }
}
