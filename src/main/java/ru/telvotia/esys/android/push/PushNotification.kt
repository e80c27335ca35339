/*
 * Turns incoming push data into system notifications and keeps the push token in step with
 * sign-in. The companion routes each data map. A task id bumps a shared notification version
 * counter under a mutex and confirms the push. Then, if the auth state is NOT_AUTH, the device's
 * push token is deleted and nothing is shown; otherwise the map goes to
 * InformationPushNotification. Subclasses supply the channel, its id and the notification built
 * from the data, and show checks the channel before posting.
 */
package ru.telvotia.esys.android.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.auth.di.AuthDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.PlatformProvider
import app.model.AuthState
import app.logger.LoggerHolder
import kotlin.random.Random

abstract class PushNotification {

    companion object {

        const val EXTRA_PUSH_TYPE = "notification_type"
        const val EXTRA_DEEP_LINKS = "deep_links"
        const val EXTRA_TASK_ID = "task_id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_BODY = "body"
        const val EXTRA_PAYLOAD = "payload"

        internal val idGenerator = IdGenerator()
        /**
         * Unknown keys in decoded payloads are skipped rather than failing decoding.
         */
        val json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Looked up once from Deps.app on first use and shared by the companion and every subclass
         * instance.
         */
        private val notificationManager: NotificationManager by lazy {
            Deps.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        /**
         * Deletes every existing channel whose id is not listed in currentChannels, then creates
         * or refreshes each listed one.
         */
        fun initNotifications() {
            val currentChannels = listOf(InformationPushNotification)
            val channelsToRemove = notificationManager.notificationChannels
                .filter { channel ->
                    !currentChannels.any { channel.id == it.getId() }
                }
            if (channelsToRemove.isNotEmpty())
                for (channel in channelsToRemove) {
                    notificationManager.deleteNotificationChannel(channel.id)
                }
            for (channel in currentChannels) {
                channel.checkChannel()
            }
        }

        fun setNewPushToken(pushToken: String) {
            GlobalScope.launch(Dispatchers.IO) {
                AuthDependencies.saveOrUpdatePushTokenUseCase(
                    pushToken
                ).execute()
            }
        }

        /**
         * Serializes the read-then-emit on notificationVersion, so two pushes handled at once on
         * IO threads cannot both read the same value and lose an increment.
         */
        private val mutex = Mutex()
        fun showNotification(data: Map<String, String>) {
            data[EXTRA_TASK_ID]?.let { taskId ->
                GlobalScope.launch(Dispatchers.IO) {
                    mutex.withLock {
                        val notificationVersion = PlatformProvider.notificationVersion
                        notificationVersion.emit(notificationVersion.value + 1)
                    }
                    // A task id that is not a decimal number makes toLong throw inside the
                    // launched coroutine, after the counter has already been bumped.
                    LoggerHolder.confirmPushUseCase(taskId.toLong()).execute()
                }
            }
            // This branch runs whether or not a task id was present, and the coroutine above is
            // not awaited.
            when (AuthDependencies.observeAuthStateUseCase.flow.value) {
                AuthState.NOT_AUTH -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        val deviceToken = Deps.platformProvider.getPushToken()
                        if (deviceToken != null) {
                            AuthDependencies.deletePushTokenUseCase(
                                deviceToken
                            ).execute()
                        }
                    }
                }

                else -> {
                    // the push type is read, but every push is shown as an information push
                    data[EXTRA_PUSH_TYPE]?.uppercase()
                    InformationPushNotification.show(data)
                }
            }
        }
    }

    abstract fun getNotificationChannel(): NotificationChannel
    abstract fun getId(): String
    abstract fun createNotification(
        notificationId: Int,
        data: Map<String, String>
    ): Notification

    fun show(data: Map<String, String>) {
        // A random id gives each push its own slot, so later pushes do not replace earlier ones
        // unless two ids happen to collide.
        val generatedId = Random.nextInt()
        checkChannel()
        val notification = createNotification(generatedId, data)
        notificationManager.notify(generatedId, notification)
    }

    val channel: NotificationChannel by lazy { getNotificationChannel() }

    /**
     * Android ignores importance changes when an existing channel is created again, so a mismatch
     * in id, name or importance forces a delete and re-create.
     */
    fun checkChannel() {
        val existChannel = notificationManager.getNotificationChannel(getId())
        if (existChannel == null) {
            notificationManager.createNotificationChannel(channel)
        } else if (
            existChannel.id != channel.id
            || existChannel.name != channel.name
            || existChannel.importance != channel.importance
        ) {
            notificationManager.deleteNotificationChannel(getId())
            notificationManager.createNotificationChannel(channel)
        }
    }
}
