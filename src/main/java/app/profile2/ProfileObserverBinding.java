/*
 * Pairs an ObserveCurrentUserProfileUseCase with the UserProfileRepo it already holds, so the two
 * stored references point at the same repository.
 */
package app.profile2;

import profile.repo.UserProfileRepo;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileObserverBinding {
    public final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase;
    public final UserProfileRepo userProfileRepo;

    public ProfileObserverBinding(final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase) {
        super();
        // Taken from the use case, so a caller passes one object instead of two.
        UserProfileRepo userProfileRepo = observeCurrentUserProfileUseCase.userProfileRepo;
        Intrinsics.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
        this.userProfileRepo = userProfileRepo;
    }
}
