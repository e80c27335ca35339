/*
 * Holds the platform services that init assigns. The setters are private, so only init can set the
 * lateinit fields, and reading one before init throws UninitializedPropertyAccessException. app
 * and userProfile are not stored; each read fetches them again from AppContext and the profile
 * lookup.
 */
package ru.telvotia.esys.android.core

import android.app.Application
import events.EventSender
import initialization.PlatformInitializer
import app.logging.ErrorReporter
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.core.strorage.AndroidSecurityStorage

/**
 * Хранитель классов уровня платформы.
 */
object Deps {

    /** Поставщик порождающихся классов */
    lateinit var platformProvider: PlatformProvider
        private set

    /** Генератор событий */
    lateinit var eventSender: EventSender
        private set

    /** Навигатор по Активити */
    lateinit var navigator: ActivityNavigator
        private set

    /** Защищённое хранилище */
    lateinit var securedStorage: AndroidSecurityStorage
        private set

    /** Логгер */
    lateinit var remoteLogger: ErrorReporter
        private set

    /** Класс для работы с Deeplink из Widget */
    lateinit var widgetDeeplinkAction: WidgetDeeplinkAction
        private set

    /**
     * This works only after init has called AppContext.initContext.
     */
    val app: Application
        get() = AppContext.app

    /** The signed-in user's profile, as the profile use case last holds it. */
    val userProfile: profile.model.UserProfile
        get() = getUserProfile()!!

    /**
     * This must run before anything reads Deps; calling it again overwrites every field with the
     * new arguments.
     */
    fun init(
        currentApp: Application,
        currentPlatformProvider: PlatformProvider,
        currentRemoteLogger: ErrorReporter,
        currentEventSender: EventSender,
        currentActivityNavigator: ActivityNavigator,
        currentSecuredStorage: AndroidSecurityStorage,
        widgetDeeplinkAction: WidgetDeeplinkAction,
    ) {
        // PlatformInitializer and AppContext are set up before any field is assigned, so they are
        // ready before the services are stored.
        PlatformInitializer.initialize()
        AppContext.initContext(currentApp)
        platformProvider = currentPlatformProvider
        remoteLogger = currentRemoteLogger
        eventSender = currentEventSender
        navigator = currentActivityNavigator
        this.widgetDeeplinkAction = widgetDeeplinkAction
        securedStorage = currentSecuredStorage
    }
}
