/*
 * Exposes the user profile as a SafeFlow built from a ReadProfileLambda that is bound to this
 * provider, and owns a UserProfileSaver that receives the error reporter and this provider. Each
 * profileFlow call creates a fresh SafeFlow rather than returning a cached one.
 */
package app.profile2;

import app.logging.ErrorReporter;

import data.flow.SafeFlow;

import profile.repo.UserProfileRepo;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFlowProvider {
    public final UserProfileRepo userProfileRepo;
    public final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase;
    public final UserProfileSaver flowCollector;

    public ProfileFlowProvider(final ErrorReporter errorReporter, final UserProfileRepo userProfileRepo, final ObserveCurrentUserProfileUseCase observeCurrentUserProfileUseCase) {
        super();
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        Intrinsics.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        this.userProfileRepo = userProfileRepo;
        this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
        // Created last, after both other fields are set, so the provider handed to the saver
        // already holds them.
        this.flowCollector = new UserProfileSaver(errorReporter, this);
    }

    public final SafeFlow profileFlow() {
        return new SafeFlow(new ReadProfileLambda(this, true));
    }
}
