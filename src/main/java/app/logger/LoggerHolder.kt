/*
 * Builds the notification members from ComponentFactory, each once on first read under a
 * synchronized lock and cast to its declared type. A failed build stores nothing, so a later read
 * runs the factory again.
 */
package app.logger

import app.di.ComponentFactory
import app.network.coroutines.ClearCacheService
import app.network.coroutines.CoroutineTimer
import app.network.coroutines.RetryService
import app.network.coroutines.SaveItemService
import app.network.coroutines.ServiceHolder
import app.network.coroutines.SyncItemService
import app.notifications.NotificationRepository

/** The notifications: their repository, the unread count and the use cases. */
object LoggerHolder {
    val logger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(9)() as NotificationRepository }

    val notificationStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(10)() as CoroutineTimer }

    /**
     * AuthDepMetaData's account overview loader also reads this, so its first build may happen
     * while the auth dependencies are being built.
     */
    val reportLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(11)() as SyncItemService }

    val notificationsReadBefore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(12)() as SaveItemService }

    val markAsReadUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(13)() as RetryService }

    val markAllAsReadUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(14)() as ClearCacheService }

    val confirmPushUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(15)() as ServiceHolder }
}
