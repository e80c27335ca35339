/*
 * Maps each notification type to the drawable resource id of its icon. The lookup table is an
 * EnumMap built once, when the object is first used, and the getter reads from it.
 */
package ru.telvotia.esys.android.notification

import app.model.NotificationType
import ru.telvotia.esys.android.common.R
import java.util.EnumMap

internal object NotificationUtils {

    private val defaultPainterId = R.drawable.ic_notifications

    /**
     * LOW_BALANCE and REPLENISHMENT_OF_BALANCE share the same wallet drawable, so their icons
     * cannot be told apart.
     */
    private val notificationTypeIcons: EnumMap<NotificationType, Int> = EnumMap(
        mapOf(
            NotificationType.LOW_BALANCE to R.drawable.ic_account_balance_wallet,
            NotificationType.NEW_PROMO to R.drawable.ic_loyalty,
            NotificationType.NEW_TARIFF to R.drawable.ic_local_activity,
            NotificationType.NEW_SERVICE to R.drawable.ic_fact_check,
            NotificationType.NEW_CHAT_MESSAGE to R.drawable.ic_contact_support,
            NotificationType.NEW_SURVEY to R.drawable.ic_quiz,
            NotificationType.REPLENISHMENT_OF_BALANCE to R.drawable.ic_account_balance_wallet,
            NotificationType.UNDEFINED to defaultPainterId
        )
    )

    /**
     * Any type missing from the map falls back to the default drawable. UNDEFINED is mapped to
     * that default explicitly, so both paths return the same id.
     */
    fun getNotificationPainterId(notificationType: NotificationType) =
        notificationTypeIcons[notificationType] ?: defaultPainterId
}
