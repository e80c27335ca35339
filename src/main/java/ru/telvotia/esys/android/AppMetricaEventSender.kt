package ru.telvotia.esys.android

import events.EventSender
import buildinfo.BuildInfo
import buildinfo.BuildType
import io.appmetrica.analytics.AppMetrica

class AppMetricaEventSender : EventSender {

    override fun sendEvent(event: String) {
        // This matches App, which activates AppMetrica only in release builds.
        if (BuildInfo.buildType == BuildType.RELEASE) {
            AppMetrica.reportEvent(event)
        }
    }

}
