/*
 * Walks the support tab's feedback form on the app and checks what reached TestApp.stub.backend.
 * The walk is built lazily by loggedIn, so its first use starts the test app, logs in and rebuilds
 * the chat socket. The test picks a topic, shows that an empty Send records nothing, then fills
 * both fields and expects exactly one feedback entry with the typed email and message.
 */
package ru.telvotia.esys.android.chat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import serializers.TestApp

/** From the support tab: feedback to the developers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FeedbackJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk by lazy { loggedIn(compose) }

    @After
    fun close() = walk.scenario?.close() ?: Unit

    @Test
    fun sendsFeedback() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Support")
        walk.click("Support")
        walk.waitFor("Write to developers")
        walk.click("Write to developers")
        walk.waitFor("Select topic")
        // the field opens its sheet once the topics came from the stand-in
        walk.until { walk.click("Select topic"); walk.shows("Payments") }
        walk.click("Payments")
        walk.click("Confirm")
        // Polls until the topic sheet has closed, judged by "Other" no longer being on screen; the
        // screen dump is what a timeout reports.
        walk.until(what = { walk.screen() }) { !walk.shows("Other") }
        // with no text, Send sends nothing
        walk.click("Send")
        // Gives a send, had one happened, a second to reach the backend before the count is
        // checked.
        walk.idle(1000)
        assertEquals(0, TestApp.stub.backend.feedback.size)
        // The index picks the field: 0 gets the email and 1 the message, as the "email" and
        // "message" assertions below confirm.
        walk.type("petrov@example.com", 0)
        walk.type("The balance is late", 1)
        walk.click("Send")
        walk.waitFor("Message was sent")
        // single fails unless exactly one feedback entry was recorded.
        val sent = TestApp.stub.backend.feedback.single()
        assertEquals("The balance is late", sent["message"])
        assertEquals("petrov@example.com", sent["email"])
    }
}
