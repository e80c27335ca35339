/*
 * Uses Compose UI tests on Robolectric to add a phone and an e-mail contact from the profile tab.
 * The verification code is read back from the stub backend with TestApp.stub.lastCode. Each test
 * opens the tab with ProfileTab.open, enters the contact, asks for a code and passes it to
 * confirm. It then checks the first subscriber's profile, which profile reads while holding the
 * backend's monitor, the same lock the other tests take around the backend.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.user.profile.ProfileTab.retype
import serializers.TestApp
import serializers.UiWalk

/** From the profile tab: a phone added, an e-mail added (a wrong code refused first), each with the code the stand-in sends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ContactEmailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The profile map is turned into one string, so each check is a substring test such as
     * contains("9001112233").
     */
    private fun profile() = synchronized(TestApp.stub.backend) { TestApp.stub.backend.subscribers.first().profile.toString() }

    private fun UiWalk.confirm(code: String) {
        // The code always goes into the last text field: the number of SetTextAction nodes minus
        // one, so with the address and code fields both shown the index is 1.
        retype(code, rule.onAllNodes(hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes().size - 1)
        // The button is clicked only when the code screen shows one.
        if (shows("Confirm")) click("Confirm")
        idle(1000)
    }

    @Test
    fun phoneAddedWithTheSmsCode() {
        val walk = ProfileTab.open(compose)
        walk.click("Phone number")
        walk.click("Add", exact = true)
        walk.type("9001112233")
        walk.click("Get code")
        // The key is 7 followed by the ten typed digits, so "9001112233" is looked up as
        // "79001112233".
        walk.until { TestApp.stub.lastCode("79001112233") != null }
        walk.confirm(TestApp.stub.lastCode("79001112233")!!)
        walk.waitFor("+7 (900) 111 22 33")
        assertTrue(profile().contains("9001112233"))
    }

    @Test
    fun emailAddedOnlyWithTheRightCode() {
        val walk = ProfileTab.open(compose)
        walk.click("Email address")
        walk.click("Add", exact = true)
        walk.type("ivan-petrov+home@example.com")
        walk.click("Save")
        walk.waitFor("Enter the code")
        // "0000" is expected to be refused, and the profile must not gain the address.
        walk.confirm("0000")
        walk.waitFor("Incorrect code")
        assertFalse(profile().contains("ivan-petrov+home@example.com"))
        walk.confirm(TestApp.stub.lastCode("ivan-petrov+home@example.com")!!)
        walk.until { profile().contains("ivan-petrov+home@example.com") }
        walk.waitFor("ivan-petrov+home@example.com")
    }
}
