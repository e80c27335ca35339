package ru.telvotia.esys.android.user.passport;

import kotlin.jvm.functions.Function0;

import profile.model.UserProfile;

/**
 * Zero-argument lambda holding a user profile. Id 0 passes it to getPersonName and any other id to
 * formatBirthDate, and the result is returned unchanged.
 */
public final class UserPassportDetailsAction implements Function0 {
    public final int id;
    public final UserProfile profile;

    public UserPassportDetailsAction(UserProfile userProfile, int id) {
        this.id = id;
        this.profile = userProfile;
    }

    @Override
    public final Object invoke() {
        // The profile is fixed at construction, so each call reads the same object.
        switch (this.id) {
            case 0:
                return UserPassportDetailsScreenKt.getPersonName(this.profile);
            default:
                return UserPassportDetailsScreenKt.formatBirthDate(this.profile);
        }
    }
}
