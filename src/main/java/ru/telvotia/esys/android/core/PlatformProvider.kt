package ru.telvotia.esys.android.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What differs between the store builds: the push service and its token, the privacy policy link.
 * The companion keeps the notification version that a push with a task raises.
 */
interface PlatformProvider {

    suspend fun getPushToken(): String?

    fun getPrivatePolicyLink(): String

    fun setupCloudMessaging()

    companion object {
        val notificationVersion: MutableStateFlow<Int> = MutableStateFlow(0)

        fun getNotificationVersion(): Flow<Int> = notificationVersion
    }
}
