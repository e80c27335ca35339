/*
 * Opens the notifications tab and checks list order and read state against the rows in
 * TestApp.stub.backend.notifications. Read state is judged only by the backend's read_at field, so
 * each check polls with until instead of asserting right after a click. The walk is built lazily
 * by loggedIn on first use and closed after the test.
 */
package ru.telvotia.esys.android.chat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import serializers.TestApp

/** The notifications tab: unread then read, one opened and read, all marked read. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk by lazy { loggedIn(compose) }

    @After
    fun close() = walk.scenario?.close() ?: Unit

    /**
     * True once the first backend notification with this title has a read_at value; first throws
     * if no row has that title.
     */
    private fun read(title: String) = TestApp.stub.backend.notifications.first { it["title"] == title }["read_at"] != null

    @Test
    fun readsNotifications() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Notifications")
        walk.click("Notifications")
        walk.waitFor("Spring offer")
        walk.waitFor("Low balance")
        val screen = walk.screen()
        // Position in the screen dump stands for list order: "Balance topped up" must come before
        // "New tariff", and the dump is the failure message.
        assertTrue(screen, screen.indexOf("Balance topped up") < screen.indexOf("New tariff"))
        // the sheet marks its notification read once it closes
        walk.click("Spring offer")
        walk.waitFor("Close")
        walk.click("Close", exact = true)
        walk.until(what = { walk.screen() }) { read("Spring offer") }
        // Marking all read is checked on "Balance topped up", a notification that was never
        // opened.
        walk.click("Mark all as read")
        walk.until(what = { walk.screen() }) { read("Balance topped up") }
    }
}
