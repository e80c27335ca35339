/*
 * Maps each NotificationType to a display string from resources. The table is built once, sorted
 * by enum ordinal and reduced to resource ids, so a type's ordinal serves directly as its index.
 */
package ru.telvotia.esys.android.setting

import app.model.NotificationType

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps

object NotificationUtils {

    // String resources ordered by NotificationType ordinal, so they can be looked up by it
    private val notificationTypeStrings = sequence {
        yield(
            Pair(
                NotificationType.LOW_BALANCE,
                R.string.need_to_top_up_your_balance
            )
        )
        yield(Pair(NotificationType.NEW_TARIFF, R.string.new_tariffs))
        yield(
            Pair(
                NotificationType.NEW_CHAT_MESSAGE,
                R.string.chat_messages
            )
        )
        yield(Pair(NotificationType.NEW_PROMO, R.string.new_promo))
        yield(Pair(NotificationType.NEW_SURVEY, R.string.surveys))
        yield(
            Pair(
                NotificationType.NEW_SERVICE,
                R.string.new_services
            )
        )
        yield(
            Pair(
                NotificationType.REPLENISHMENT_OF_BALANCE,
                R.string.replenishment_of_balance
            )
        )
    }.sortedBy { it.first.ordinal }.map { it.second }.toList()

    /**
     * Indexing is correct only while the listed types cover ordinals 0 up to the list size with no
     * gaps. A type whose ordinal is past the end is reported to the remote logger and yields null
     * instead of throwing.
     */
    fun getNotificationTypeName(type: NotificationType): String? =
        if (type.ordinal < notificationTypeStrings.size)
            notificationTypeStrings[type.ordinal].getString()
        else {
            Deps.remoteLogger.captureException(
                IllegalArgumentException("No string for notification setting enum - $type")
            )
            null
        }
}
