/*
 * Keeps only a UserProfileRepo. The ObserveCurrentUserProfileUseCase argument is checked for null
 * but not stored, so this holder never gives access to it.
 */
package app.profile2;

import profile.repo.UserProfileRepo;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepoBinding {
    public final UserProfileRepo userProfileRepo;

    public ProfileRepoBinding(final UserProfileRepo userProfileRepo, final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase) {
        super();
        Intrinsics.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        this.userProfileRepo = userProfileRepo;
    }
}
