package ru.telvotia.esys.android.push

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
import ru.telvotia.esys.stubs.fcm.ShadowFirebaseMessaging
import serializers.AppComponent
import serializers.TestApp
import serializers.UiWalk

/** Job 47: pushes that FCM delivers to the app's messaging service, and the device token on the backend. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)
    private val subscriber get() = TestApp.stub.backend.subscribers.first()
    private val notifications get() = shadowOf(walk.app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aPushWhileLoggedOutShowsNothingAndDeletesTheDeviceToken() {
        TestApp.start()
        runBlocking { AppComponent.authManager.logout() }
        synchronized(TestApp.stub.backend) { subscriber.devices += ShadowFirebaseMessaging.deviceToken }

        ShadowFirebaseMessaging.deliver(mapOf("notification_type" to "information", "title" to "Balance", "body" to "Low"))

        walk.until { synchronized(TestApp.stub.backend) { ShadowFirebaseMessaging.deviceToken !in subscriber.devices } }
        assertTrue(notifications.isEmpty())
    }
}
