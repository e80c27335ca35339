package ru.telvotia.esys.android

import events.EventSender
import buildinfo.BuildInfo
import buildinfo.BuildType
import io.appmetrica.analytics.AppMetrica

class AppMetricaEventSender : EventSender {

    override fun sendEvent(event: String) {
        // This matches App, which activates AppMetrica only in release builds with a key put in.
        if (BuildInfo.buildType == BuildType.RELEASE && App.APPMETRICA_KEY != "YOUR_APPMETRICA_API_KEY") {
            AppMetrica.reportEvent(event)
        }
    }

}
