/*
 * Builds the notification settings members from ComponentFactory, each once on first read under a
 * lock and cast to its declared type. Reading one of them here does not build the others.
 */
package app.di2

import app.chat.ChatHistoryClient
import app.di.ComponentFactory
import app.settings.NotificationSettingsUseCase
import app.settings.NotificationSettingsViewModelFactory
import settingdata.NotificationSettingMapper
import settingdata.NotificationSettingRepository

/** The notification settings: their repository and its get and set use cases. */
object RepositoryModule {
    /**
     * This is typed ChatHistoryClient by the cast, and reading it throws ClassCastException if the
     * factory gives another type. The next read then tries again.
     */
    val notificationSettingsApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(22)() as ChatHistoryClient }

    val notificationSettingMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(23)() as NotificationSettingMapper }

    val notificationSettingRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(24)() as NotificationSettingRepository }

    val notificationSettingsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(25)() as NotificationSettingsUseCase }

    val setNotificationSettingUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(26)() as NotificationSettingsViewModelFactory }
}
