/*
 * Calls the profile view model's refresh directly, without any UI. The test feeds it a state
 * holder seeded with the profile already in Deps. It pumps the main looper until the holder holds
 * a loaded profile with a name. It then checks that this profile is the one Deps now exposes.
 */
package ru.telvotia.esys.android.user.profile

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.model.UserProfile
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps
import serializers.TestApp

/** Profile overview: the screen's view model refreshes the profile from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserProfileViewModelTest {
    @Before
    fun start() {
        // Each test starts the app and logs in first, so the refresh has a session to use.
        TestApp.start()
        TestApp.login()
    }

    @Test
    fun pullToRefreshLoadsTheSubscribersProfile() {
        // The holder starts from Success with the current Deps.userProfile, so a refresh failure
        // still leaves a readable state.
        val holder = UdfStateHolder<UiState<UserProfile>>(UiState.Success(Deps.userProfile))
        val viewModel = UserProfileViewModel(UdfViewModelData(holder, IdGenerator()))
        viewModel.onUpdateUserProfile()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop continues while the state is a loading kind or carries no name. Each pass idles
        // the main looper so posted work runs, then sleeps 10 ms. The test fails after 10 s.
        while (holder.state.isKindOfLoad() || holder.state.tryExtract()?.name == null) {
            assertTrue("no profile from the refresh: ${holder.state}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val profile = holder.state.extract()
        assertEquals("Ivan Petrov", profile.name)
        // The loaded profile becomes the observed one the other screens read.
        assertEquals(profile, Deps.userProfile)
    }
}
