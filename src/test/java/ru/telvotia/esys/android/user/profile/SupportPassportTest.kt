/*
 * Covers the support tab's dial and feedback entries and the passport screen. The expected
 * passport values are read from the stub backend's profile.
 */
package ru.telvotia.esys.android.user.profile

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serializers.TestApp
import java.text.SimpleDateFormat
import java.util.Date

/** From the profile tab: the support tab's feedback entry and the company's number (its chat entry: ChatTest); the passport's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SupportPassportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun supportOffersTheCompanysNumberToTheDialer() {
        val walk = ProfileTab.open(compose)
        walk.click("Support", exact = true)
        walk.click("Call Orion")
        walk.waitFor("+7 (000) 000 00 00")
        walk.click("Make a call")
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        val dial = shadowOf(walk.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tel: URI carries the number exactly as displayed, spaces and brackets included.
        assertEquals("tel:+7 (000) 000 00 00", dial.data.toString())
    }

    @Test
    fun supportOpensFeedback() {
        val walk = ProfileTab.open(compose)
        walk.click("Support", exact = true)
        walk.click("Write to developers")
        walk.waitFor("Select topic")
    }

    @Test
    fun passportDetailsShowTheStoredDocument() {
        val walk = ProfileTab.open(compose)
        walk.click("Passport details")
        walk.waitFor("Division code")
        val passport = synchronized(TestApp.stub.backend) { TestApp.stub.backend.subscribers.first().profile["passport"] as Map<*, *> }
        // issuance_date is epoch milliseconds, formatted as dd.MM.yyyy in the JVM's default time
        // zone.
        val issued = SimpleDateFormat("dd.MM.yyyy").format(Date(passport["issuance_date"] as Long))
        // 4510, 123456 and 770-001 are the stored series, number and division code; the screen
        // must show each of them.
        assertTrue(walk.shows("4510") && walk.shows("123456") && walk.shows("770-001") && walk.shows(issued))
    }
}
