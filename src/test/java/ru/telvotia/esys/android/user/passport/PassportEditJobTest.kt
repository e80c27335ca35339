/*
 * Opens the profile tab through ProfileTab, goes to the passport details and follows their link to
 * the edit form. It fills four fields by position and expects Save refused with the blank
 * place-of-issue error while the backend keeps the old series. It then fills the last field and
 * expects both the backend record and the details screen updated.
 */
package ru.telvotia.esys.android.user.passport

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.user.profile.ProfileTab
import ru.telvotia.esys.android.user.profile.ProfileTab.retype
import serializers.TestApp

/** From the profile tab: the passport's details, its edit screen through the details' link, a save refused while a required field is empty, then saved on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class PassportEditJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fresh read of the first subscriber's passport map, under the backend's monitor.
     */
    private fun passport() = synchronized(TestApp.stub.backend) { TestApp.stub.backend.subscribers.first().profile["passport"] as Map<*, *> }

    @Test
    fun passportEditedAndSaved() {
        val walk = ProfileTab.open(compose)
        walk.click("Passport details")
        walk.waitFor("Division code")
        // the link at the foot of the details
        compose.onNode(hasClickAction() and hasParent(hasText("Passport details bottom clickable", substring = true)), useUnmergedTree = true).performClick()
        walk.waitFor("Please fill passport")
        // The index picks the field by position: 0 series, 1 number, 2 issue date, 3 place of
        // issue, 4 division code, as the later checks show.
        walk.retype("4511", 0)
        walk.retype("654321", 1)
        walk.retype("01022020", 2)
        walk.retype("770002", 4)
        walk.click("Save", exact = true)
        walk.waitFor("Error blank place of issue")
        // The series is still the one from before, so the refused save wrote nothing.
        assertEquals("4510", passport()["series"])

        walk.retype("Passport office of the North district", 3)
        walk.click("Save", exact = true)
        // Waits on the backend rather than the screen.
        walk.until { passport()["series"] == "4511" }
        walk.waitFor("Division code")
        assertTrue(walk.shows("4511") && walk.shows("654321") && walk.shows("01.02.2020") && walk.shows("North district"))
        val stored = passport()
        // The division code typed as 770002 is stored as 770-002, and the date typed as 01022020
        // shows as 01.02.2020.
        assertEquals(listOf("654321", "770-002", "Passport office of the North district"), listOf(stored["number"], stored["department_code"], stored["department"]))
    }
}
