/*
 * Walks one stored e-mail through three changes: mailing switched off, the address changed, and
 * the address deleted. Each UI step waits until the stub backend's subscriber profile reflects it.
 * Only then does it dismiss the success dialog with Continue. Rows are reached through rowButton,
 * which taps the control at the end of the row holding the address. Each backend read happens
 * under the backend's lock.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.user.profile.ProfileTab.retype
import serializers.TestApp

/** From the profile tab: an e-mail's mailing switch, its change with the code sent to the new address, its deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class EmailJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun emails() = synchronized(TestApp.stub.backend) {
        TestApp.stub.backend.subscribers.first().profile.let { p -> (p["emails"] as List<*>).map { it as Map<*, *> }.associate { it["email"] to it["is_alert"] } }
    }

    @Test
    fun emailSwitchedOffMailingChangedAndDeleted() {
        val walk = ProfileTab.open(compose)
        walk.click("Email address")
        walk.waitFor("ivan.petrov@example.com")

        walk.rowButton("ivan.petrov@example.com")
        walk.click("Not use for mailing")
        walk.until { emails()["ivan.petrov@example.com"] == false }
        walk.waitFor("Mail edit success")
        walk.click("Continue", exact = true)

        walk.rowButton("ivan.petrov@example.com")
        walk.click("Edit", exact = true)
        // Index 0 is the address field, the only text field in the edit sheet before a code is
        // asked for.
        walk.retype("ivan@example.org", 0)
        walk.click("Save", exact = true)
        walk.waitFor("Enter the code")
        walk.type(TestApp.stub.lastCode("ivan@example.org")!!) // the address field, locked now, takes no text
        walk.click("Confirm", exact = true)
        // Comparing the whole key set checks that the old address was replaced, not joined by a
        // second one.
        walk.until { emails().keys == setOf("ivan@example.org") }
        walk.waitFor("Mail edit success")
        walk.click("Continue", exact = true)
        walk.waitFor("ivan@example.org")

        walk.rowButton("ivan@example.org")
        walk.click("Delete", exact = true)
        walk.waitFor("Delete email description")
        // the confirmation dialog's button, over the sheet's
        walk.click("Delete", compose.onAllNodesWithText("Delete", useUnmergedTree = true).fetchSemanticsNodes().size - 1, exact = true)
        walk.until { emails().isEmpty() }
        walk.waitFor("Delete email success")
        walk.click("Continue", exact = true)
        // On a timeout, the what lambda reports the current screen dump.
        walk.until(what = { walk.screen() }) { !walk.shows("ivan@example.org") }
        assertTrue(walk.shows("Email list is empty"))
    }
}
