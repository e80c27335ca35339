package ru.telvotia.esys.stubs.fcm

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A stand-in for Firebase Cloud Messaging, which can't be had here (no Firebase project, no network):
 * a Robolectric shadow of [FirebaseMessaging] with what the app calls of it, handing out this device's
 * token, and the delivery side of FCM, which hands a push (a data map as FCM sends it) or a new token to
 * the app's messaging service. Not FCM; src/test/resources/robolectric.properties registers it for the host.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(deviceToken)

    companion object {
        /** The registration token this device holds now. */
        @JvmStatic
        var deviceToken: String = newToken()
            private set

        private var instance: FirebaseMessaging? = null

        private fun newToken() = "fcm-" + UUID.randomUUID()

        /** The app's one instance, made without FirebaseMessaging's constructors (they need a FirebaseApp) and joined to this shadow. */
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = instance ?: run {
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            val made = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseMessaging::class.java)
            FirebaseMessaging::class.java.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(made)
            (made as FirebaseMessaging).also { instance = it }
        }

        /** Delivers a push to the app's messaging service, as FCM does with a data message. */
        @JvmStatic
        fun deliver(data: Map<String, String>) {
            val bundle = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
            messagingService().onMessageReceived(RemoteMessage(bundle))
        }

        /** FCM renews this device's token and tells the app's messaging service the new one. */
        @JvmStatic
        fun renewToken(): String {
            deviceToken = newToken()
            messagingService().onNewToken(deviceToken)
            return deviceToken
        }

        /** The service that the manifest puts first for FCM's messaging events, created as the host creates it. */
        private fun messagingService(): FirebaseMessagingService {
            val context = RuntimeEnvironment.getApplication()
            val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
            val name = context.packageManager.queryIntentServices(intent, 0).maxBy { it.priority }.serviceInfo.name
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name, true, context.classLoader) as Class<out FirebaseMessagingService>
            return Robolectric.buildService(type, intent).create().get()
        }
    }
}
