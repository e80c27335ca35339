/*
 * Builds the Android notification for an "Information" push. The title and body come from the data
 * map, a tap opens the home deep link, and up to two action buttons come from a JSON list in the
 * "deep_links" entry. getId serves as both the channel id and the builder's channel, so the two
 * always match. If the deep_links value is malformed, the error goes to the remote logger and the
 * notification is still built and returned.
 */
package ru.telvotia.esys.android.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import kotlin.random.Random
import kotlinx.serialization.builtins.ListSerializer
import ru.telvotia.esys.android.DeepLinkActivity
import ru.telvotia.esys.android.common.deeplink.UnknownDeeplinksStringException
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.gms.R

object InformationPushNotification : PushNotification() {
    override fun getId() = "Information"

    override fun getNotificationChannel(): NotificationChannel
        = NotificationChannel(
            getId(), getString(R.string.information_notification), NotificationManager.IMPORTANCE_DEFAULT
        )

    override fun createNotification(notificationId: Int, data: Map<String, String>): Notification {
        // PendingIntents match on intent plus request code, so a random code keeps
        // FLAG_CANCEL_CURRENT from cancelling an earlier notification's identical home intent.
        val pendingIntent = PendingIntent.getActivity(
            Deps.app,
            Random.nextInt(),
            DeepLinkActivity.createIntent("esys-mobile://home"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // If the "title" or "body" key is missing, the lookup yields null and that field is left
        // empty.
        val builder = NotificationCompat.Builder(Deps.app, getId())
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setSmallIcon(R.drawable.ic_logo)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setShowWhen(false)
            .setContentIntent(pendingIntent)
            .setGroup("msg")
            .setAutoCancel(true)
            .setOngoing(false)

        // When "deep_links" is absent, the notification has no action buttons.
        data["deep_links"]?.let { deeplinkJson ->
            runCatching {
                // A value that is not a JSON list of objects with text and deeplink throws here,
                // and runCatching catches it.
                val list = json.decodeFromString(
                    ListSerializer(PushDeeplink.serializer()),
                    deeplinkJson
                )
                // With three entries, only the first two become buttons; an empty list adds none.
                list.take(2).forEach { pushDeeplink ->
                    val title = pushDeeplink.text
                    val deepLinkPendingIntent = PendingIntent.getActivity(
                        Deps.app,
                        idGenerator.uniqueId,
                        DeepLinkActivity.createIntent(pushDeeplink.deeplink),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    builder.addAction(
                        NotificationCompat.Action(
                            R.drawable.ic_logo,
                            title,
                            deepLinkPendingIntent
                        )
                    )
                }
            }
                .onFailure { error ->
                    Deps.remoteLogger.captureException(UnknownDeeplinksStringException(deeplinkJson, error))
                }
        }

        return builder.build()
    }
}
