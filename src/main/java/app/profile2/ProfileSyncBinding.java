/*
 * Carries a UserProfileRepo and an ObserveCurrentUserProfileUseCase, each null-checked and kept in
 * a final field. The use case is checked first, so a call with both arguments null reports that
 * argument.
 */
package app.profile2;

import profile.repo.UserProfileRepo;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSyncBinding {
    public final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase;
    public final UserProfileRepo userProfileRepo;

    public ProfileSyncBinding(final UserProfileRepo userProfileRepo, final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase) {
        super();
        Intrinsics.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
        this.userProfileRepo = userProfileRepo;
    }
}
