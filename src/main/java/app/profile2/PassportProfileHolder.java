/*
 * Holds a PassportRepo and a ProfileFlowProvider, both checked for null, so code that needs
 * passport data and the profile flow can receive them as one object.
 */
package app.profile2;

import profiledomain.PassportRepo;

import kotlin.jvm.internal.Intrinsics;

public final class PassportProfileHolder {
    public final PassportRepo passportRepo;
    public final ProfileFlowProvider getCurrentUserProfileUseCase;

    public PassportProfileHolder(final PassportRepo passportRepo, final ProfileFlowProvider getCurrentUserProfileUseCase) {
        super();
        Intrinsics.checkNotNullParameter(passportRepo, "passportRepo");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.passportRepo = passportRepo;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
    }
}
