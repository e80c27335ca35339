/*
 * Holds one non-null UserProfileRepo in a final field for components that need only the
 * repository.
 */
package app.profile2;

import profile.repo.UserProfileRepo;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepoHolder {
    public final UserProfileRepo userProfileRepo;

    public ProfileRepoHolder(final UserProfileRepo userProfileRepo) {
        super();
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        this.userProfileRepo = userProfileRepo;
    }
}
