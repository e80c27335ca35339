/*
 * Drives the app's messaging service through ShadowFirebaseMessaging, which renews tokens and
 * delivers data messages. Results are read from Robolectric's shadow NotificationManager and from
 * the first subscriber on TestApp.stub.backend. Each test starts the app itself. The logged-in
 * tests expect a posted notification, and for the typed push also a delivery confirmation and a
 * version bump. The logged-out test expects no notification and its device token removed from the
 * backend. Backend state is always read under the backend object's monitor.
 */
package ru.telvotia.esys.android.push

import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.android.PreviewActivity
import ru.telvotia.esys.android.core.PlatformProvider
import ru.telvotia.esys.stubs.fcm.ShadowFirebaseMessaging
import serializers.AppComponent
import serializers.TestApp
import serializers.UiWalk

/** Pushes that FCM delivers to the app's messaging service, and the device token on the backend. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)
    /**
     * A getter, so each read sees the backend's current first subscriber rather than one captured
     * when the class was built.
     */
    private val subscriber get() = TestApp.stub.backend.subscribers.first()
    /**
     * Recomputed on each read: the shadow's list of all notifications posted so far.
     */
    private val notifications get() = shadowOf(walk.app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aPushWhileLoggedInShowsWithItsButtonsAndItsTapOpensHome() {
        TestApp.start()
        TestApp.login()
        // the app keeps its first token; a renewed one it registers on the backend in place of that
        ShadowFirebaseMessaging.renewToken()
        // Lets the app handle the first renewal before the second, so the second token is the one
        // that must replace it on the backend.
        walk.idle()
        val token = ShadowFirebaseMessaging.renewToken()
        walk.until { synchronized(TestApp.stub.backend) { token in subscriber.devices } }
        // Captured before delivery so the check after it can require exactly one increment.
        val version = PlatformProvider.notificationVersion.value

        ShadowFirebaseMessaging.deliver(mapOf("notification_type" to "information", "title" to "Top-up", "body" to "The balance is topped up",
            "task_id" to "77", "deep_links" to """[{"text":"Balance","deeplink":"esys-mobile://balance"},{"text":"Chat","deeplink":"esys-mobile://chat"}]"""))
        // Waits for both the posted notification and the backend recording task_id 77 as
        // confirmed.
        walk.until { notifications.isNotEmpty() && synchronized(TestApp.stub.backend) { 77L in TestApp.stub.backend.confirmedPushes } }

        val shown = notifications.single()
        // The "information" type is posted on the "Information" channel.
        assertEquals("Information", shown.channelId)
        assertEquals("Top-up", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The balance is topped up", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf("Balance", "Chat"), shown.actions.map { it.title.toString() })
        // Buttons keep the deep_links array's order, so the second button carries the second link.
        assertEquals("esys-mobile://chat", shadowOf(shown.actions[1].actionIntent).savedIntent.getStringExtra("extra_deep_link"))
        assertEquals(version + 1, PlatformProvider.notificationVersion.value)

        // the tap: DeepLinkActivity opens the app, which goes on to home
        walk.launch(shadowOf(shown.contentIntent).savedIntent)
        // next() returns the next started activity's intent: first the preview activity, then the
        // main one.
        assertEquals(PreviewActivity::class.java.name, walk.next().component!!.className)
        assertEquals(MainActivity::class.java.name, walk.next().component!!.className)
        walk.waitFor("420.00 ₽")
    }

    @Test
    fun aPushWithoutATypeWhileLoggedInShows() {
        TestApp.start()
        TestApp.login()

        // There is no notification_type key; the push must still be shown.
        ShadowFirebaseMessaging.deliver(mapOf("title" to "Balance", "body" to "Low"))
        walk.until { notifications.isNotEmpty() }

        val shown = notifications.single()
        assertEquals("Balance", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Low", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aPushWhileLoggedOutShowsNothingAndDeletesTheDeviceToken() {
        TestApp.start()
        // Logs out before delivery. The token is then put back on the subscriber by hand, so the
        // app has a device to delete.
        runBlocking { AppComponent.authManager.logout() }
        synchronized(TestApp.stub.backend) { subscriber.devices += ShadowFirebaseMessaging.deviceToken }

        ShadowFirebaseMessaging.deliver(mapOf("notification_type" to "information", "title" to "Balance", "body" to "Low"))

        walk.until { synchronized(TestApp.stub.backend) { ShadowFirebaseMessaging.deviceToken !in subscriber.devices } }
        // Checked only after the token removal has been seen, so a notification posted by then
        // would be caught.
        assertTrue(notifications.isEmpty())
    }
}
