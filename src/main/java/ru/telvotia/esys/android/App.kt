/*
 * Sets up the application at start: it builds the storages, remote logger, analytics sender and
 * web socket, registers them in AppComponent and Deps, then starts chat, cloud messaging and the
 * map kit.
 */
package ru.telvotia.esys.android

import android.app.Application
import com.yandex.mapkit.MapKitFactory
import buildinfo.BuildInfo
import buildinfo.BuildType
import serializers.AppComponent
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import app.chat3.ChatModule
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.strorage.AndroidPrefsStorage
import ru.telvotia.esys.android.core.strorage.AndroidSecurityStorage
import ru.telvotia.esys.android.core.strorage.AndroidTemporalStorage
import ru.telvotia.esys.android.socketIo.WebSocket

class App: Application() {

    companion object {
        const val YANDEX_MAP_KEY = "YOUR_YANDEX_MAPKIT_API_KEY"
        const val APPMETRICA_KEY = "YOUR_APPMETRICA_API_KEY"
    }

    override fun onCreate() {
        super.onCreate()

        val jasyptSecure = AndroidSecurityStorage(this)
        val logger = AndroidRemoteLogger()
        val metricaSender = AppMetricaEventSender()
        // The socket is built right away, so AppComponent receives an already built instance.
        val webSocket = WebSocket().apply { build() }
        AppComponent.stringProvider = AndroidStringProvider()
        AppComponent.remoteLogger = logger
        AppComponent.prefsStorage = AndroidPrefsStorage(this)
        AppComponent.securityStorage = jasyptSecure
        AppComponent.webSocket = webSocket
        AppComponent.temporalStorage = AndroidTemporalStorage(this)
        val platformProvider = PlatformProviderImpl()

        // The builder rejects the placeholder key, so it runs only where a key was put in.
        val appMetricConfig by lazy { AppMetricaConfig
            .newConfigBuilder(APPMETRICA_KEY)
            .build() }

        // AppMetrica is activated only in release builds whose key differs from the placeholder
        // text; only then is the lazy config actually built.
        if (BuildInfo.buildType == BuildType.RELEASE && APPMETRICA_KEY != "YOUR_APPMETRICA_API_KEY") {
            AppMetrica.activate(this, appMetricConfig)
        }

        // Deps receives the same logger and security storage instances as AppComponent, so both
        // registries share them.
        Deps.init(
            currentApp = this,
            currentPlatformProvider = platformProvider,
            currentRemoteLogger = logger,
            currentEventSender = metricaSender,
            currentActivityNavigator = ActivityNavigatorImpl(),
            currentSecuredStorage = jasyptSecure,
            widgetDeeplinkAction = WidgetDeeplinkAction()
        )

        // Chat starts only after AppComponent and Deps have both been filled.
        ChatModule.start()

        platformProvider.setupCloudMessaging()

        MapKitFactory.setApiKey(YANDEX_MAP_KEY)
    }

}
