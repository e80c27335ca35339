package app.profile.di

import app.profile2.ProfileFlowProvider
import profile.model.UserProfile

/**
 * Runs on logout: the profile held in memory, if one was loaded, becomes the empty one again.
 */
class LogoutCacheHandler(private val useCase: Lazy<ProfileFlowProvider>) : suspend () -> Unit {
    override suspend fun invoke() {
        if (useCase.isInitialized()) {
            useCase.value.observeCurrentUserProfileUseCase.profileState.value =
                UserProfile(0L, 0L, 0L, false, null, null, null, emptyList(), emptyList(), null, null)
        }
    }
}
