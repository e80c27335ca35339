/*
 * Handles Firebase Cloud Messaging callbacks by passing incoming message data and refreshed tokens
 * to PushNotification. Its companion fetches the current token by waiting on a flag that the task
 * listener sets, and sets up push with Firebase as the provider.
 */
package ru.telvotia.esys.android

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import config.PushConfig
import config.PushProvider
import serializers.AppComponent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.push.PushNotification

class AndroidMessageServiceGMS : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        PushNotification.showNotification(data)
    }

    override fun onNewToken(pushToken: String) {
        PushNotification.setNewPushToken(pushToken)
    }

    companion object {

        /**
         * Returns the current registration token, or null when the task fails or an exception is
         * caught, since tokenRef.element is only assigned on success.
         */
        suspend fun getPushToken(): String? {
            val tokenRef = Ref.ObjectRef<String>()
            try {
                // Captured by the listener lambda and read by the loop below, so completion is
                // signalled from the callback to this coroutine.
                var done = false
                FirebaseMessaging.getInstance().token
                    // The token is taken from the completed task below
                    .addOnSuccessListener { }
                    .addOnCompleteListener { task ->
                        if (! task.isSuccessful) {
                            AppComponent.remoteLogger.captureMessage(
                                "Fetching FCM registration token failed"
                            )
                            Log.w("PUSH_TOKEN", "Fetching FCM registration token failed",
                                task.exception)
                            done = true
                            return@addOnCompleteListener
                        }
                        tokenRef.element = task.result
                        done = true
                    }
                // Suspends in steps of AppConstants.UI_DELAY_SHORT until a listener branch sets
                // done, so the caller waits without blocking a thread.
                while (! done) delay(AppConstants.UI_DELAY_SHORT)
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of being
                // reported to the remote logger and returning null.
                if (e is CancellationException) throw e
                AppComponent.remoteLogger.captureException(e)
            }
            return tokenRef.element
        }

        /**
         * Sets Firebase as the provider in PushConfig, then initialises notifications through
         * PushNotification.
         */
        fun setupCloudMessaging() {
            PushConfig.pushProvider = PushProvider.FIREBASE
            PushNotification.initNotifications()
        }
    }
}
