package ru.telvotia.esys.android.user.profile;

import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda that reads one derived value from the captured v3_2 state. Id 0 uses the
 * ScreenContent$4$2 helper getNameOrEmpty.
 */
public final class UserProfileScreenContentAction implements Function0 {
    public final int id;
    public final v3_2 state;

    public UserProfileScreenContentAction(v3_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Ids 1 to 5 use ScreenContent$4$3$3 helpers for date of birth, first email, email suffix,
        // phone number text and phone suffix. Ids 6 and 7 use the screen-level helpers for the
        // profile name text and the avatar.
        switch (this.id) {
            case 0:
                return UserProfileScreenKt$ScreenContent$4$2.getNameOrEmpty(this.state);
            case 1:
                return UserProfileScreenKt$ScreenContent$4$3$3.getDateOfBirthText(this.state);
            case 2:
                return UserProfileScreenKt$ScreenContent$4$3$3.getFirstEmail(this.state);
            case 3:
                return UserProfileScreenKt$ScreenContent$4$3$3.getEmailsSuffix(this.state);
            case 4:
                return UserProfileScreenKt$ScreenContent$4$3$3.getPhoneNumberText(this.state);
            case 5:
                return UserProfileScreenKt$ScreenContent$4$3$3.getPhoneNumbersSuffix(this.state);
            case 6:
                return UserProfileScreenKt.getProfileNameText(this.state);
            case 7:
                return UserProfileScreenKt.getProfileAvatar(this.state);
            // Any id above 7, or below 0, reads the refreshing state, so a ninth value needs an
            // explicit case ahead of this default.
            default:
                return UserProfileScreenKt.isRefreshingState(this.state);
        }
    }
}
