/*
 * Makes a second phone contact the main one. The contact is written straight into the stub
 * backend's profile before the tab opens. The test picks "Set as main" from the row's menu and
 * types the SMS code the backend recorded for 79001112233. Finally it checks that the profile's
 * main_phone now holds 9001112233.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.stubs.items
import ru.telvotia.esys.stubs.obj
import ru.telvotia.esys.stubs.sub
import serializers.TestApp

/** From the profile tab: a second phone contact made the main one with the SMS code sent to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MainPhoneJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Reads profile → main_phone → phone → phone_number, e.g. "9001112233" after the switch.
     */
    private fun mainPhone() = synchronized(TestApp.stub.backend) { TestApp.stub.backend.subscribers.first().profile.sub("main_phone").sub("phone")["phone_number"] }

    @Test
    fun secondPhoneSetAsMainWithTheSmsCode() {
        // The contact is added before ProfileTab.open, so the tab's first load already lists it.
        synchronized(TestApp.stub.backend) {
            // the subscriber added a second number earlier
            val s = TestApp.stub.backend.subscribers.first()
            // The new contact entry is built for this subscriber's userId and appended to the
            // profile's contacts list.
            s.profile.items("contacts") += TestApp.stub.backend.contact(s.userId, obj("extension" to "+7", "phone_number" to "9001112233"))
        }
        val walk = ProfileTab.open(compose)
        walk.click("Phone number")
        walk.waitFor("+7 (900) 111 22 33")

        walk.rowButton("+7 (900) 111 22 33")
        walk.click("Set as main")
        // The code must exist and a text field must be on screen before typing; otherwise type has
        // no field to target.
        walk.until(what = { walk.screen() }) { TestApp.stub.lastCode("79001112233") != null && compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        walk.type(TestApp.stub.lastCode("79001112233")!!)
        // Confirm is clicked only when the code screen shows it.
        if (walk.shows("Confirm")) walk.click("Confirm")
        walk.until { mainPhone() == "9001112233" }
        walk.click("Continue", exact = true)
        assertEquals("9001112233", mainPhone())
    }
}
