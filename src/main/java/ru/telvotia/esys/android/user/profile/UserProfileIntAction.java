package ru.telvotia.esys.android.user.profile;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambda with no captured state. It unboxes the integer argument and passes it to a
 * static screen factory chosen by id.
 */
public final class UserProfileIntAction implements Function1 {
    public final int id;

    public UserProfileIntAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Integer argument fails here, before any factory is called.
        int intValue = ((Integer) obj).intValue();
        switch (this.id) {
            case 0:
                // Id 0 builds the email screen, id 1 the contact screen, and any other id the
                // passport details screen.
                return UserProfileScreenKt$ScreenContent$4$3$3.createEmailScreen(intValue);
            case 1:
                return UserProfileScreenKt$ScreenContent$4$3$3.createContactScreen(intValue);
            default:
                return UserProfileScreenKt$ScreenContent$4$3$3.createPassportDetailsScreen(intValue);
        }
    }
}
