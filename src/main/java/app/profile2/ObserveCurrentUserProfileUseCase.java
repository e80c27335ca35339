/*
 * Keeps the current user profile in a MutableStateFlow that is seeded once, at construction, from
 * the repository cache. stateFlow hands out read wrappers around that same flow, so every wrapper
 * reflects one shared state.
 */
package app.profile2;

import app.profile.ProfileRepository;

import data.flow.StateFlowWrapper;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import profile.model.UserProfile;
import profile.repo.UserProfileRepo;

public final class ObserveCurrentUserProfileUseCase {
    public final UserProfileRepo userProfileRepo;
    public final MutableStateFlow profileState;

    public ObserveCurrentUserProfileUseCase(final UserProfileRepo userProfileRepo) {
        super();
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        this.userProfileRepo = userProfileRepo;
        // The repository must also implement ProfileRepository, because it is cast to that type to
        // reach readCachedProfile.
        UserProfile profile = ((ProfileRepository) userProfileRepo).readCachedProfile();
        if (profile == null) {
            // empty profile while nothing is cached
            profile = new UserProfile(0L, 0L, 0L, false, null, null, null, EmptyList.INSTANCE, EmptyList.INSTANCE, null, null);
        }
        this.profileState = StateFlowKt.MutableStateFlow(profile);
    }

    public final StateFlowWrapper stateFlow() {
        // A new wrapper is made on each call, but all wrappers share profileState.
        return new StateFlowWrapper(this.profileState);
    }
}
