/*
 * Checks the profile tab's data, pull-to-refresh and log-out, then the account-deletion request,
 * all against the stub backend. NAME_ASCENDING fixes the order, so a_ runs before b_. This matters
 * because b_ removes the subscriber from the backend.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.auth.di.AuthDependencies
import app.model.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.auth.AuthActivity
import serializers.TestApp

/** From the profile tab: the subscriber's data, refresh, log out; the profile deleted (it runs last: the stand-in forgets the subscriber). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ProfileTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun a_profileShowsTheSubscriberRefreshesAndLogsOut() {
        val walk = ProfileTab.open(compose)
        assertTrue(walk.shows("Ivan Petrov"))
        assertTrue(walk.shows("ivan.petrov@example.com"))

        // renamed on the server: a pull brings the new name
        synchronized(TestApp.stub.backend) { TestApp.stub.backend.subscribers.first().profile["name"] = "Ivan Sidorov" }
        // A downward swipe on the first scrollable node starts the pull-to-refresh that reloads
        // the profile.
        compose.onAllNodes(hasScrollAction(), useUnmergedTree = true)[0].performTouchInput { swipeDown() }
        walk.waitFor("Ivan Sidorov")

        walk.click("Log out", exact = true)
        // Log-out is confirmed by the auth state flow reaching NOT_AUTH, before checking which
        // activity was started.
        walk.until { AuthDependencies.observeAuthStateUseCase.flow.value == AuthState.NOT_AUTH }
        walk.idle(1000)
        // nextStartedActivity must be AuthActivity, so logging out hands control back to the login
        // screen.
        assertEquals(AuthActivity::class.java.name, shadowOf(walk.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun b_deletingTheProfileWithAReasonSendsTheRequest() {
        val walk = ProfileTab.open(compose)
        walk.click("Request for account deletion")
        walk.click("Delete account", exact = true)
        walk.click("Not using app")
        walk.click("Delete account", exact = true)
        // Both names are checked, since a_ may have renamed the subscriber to Ivan Sidorov.
        walk.until { synchronized(TestApp.stub.backend) { TestApp.stub.backend.subscribers.none { it.profile["name"] == "Ivan Sidorov" || it.profile["name"] == "Ivan Petrov" } } }
        walk.waitFor("Request was sent")
        walk.click("Return to main")
        // "Balance:" only appears once the app is back on its main screen.
        walk.waitFor("Balance:")
    }
}
