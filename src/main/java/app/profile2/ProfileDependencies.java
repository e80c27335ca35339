/*
 * Bundles a UserProfileRepo with an ObserveCurrentUserProfileUseCase and rejects null for either.
 * The two are stored independently, so nothing forces the repository to match the one inside the
 * use case.
 */
package app.profile2;

import profile.repo.UserProfileRepo;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDependencies {
    public final UserProfileRepo userProfileRepo;
    public final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase;

    public ProfileDependencies(final UserProfileRepo userProfileRepo, final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase) {
        super();
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        Intrinsics.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        this.userProfileRepo = userProfileRepo;
        this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
    }
}
