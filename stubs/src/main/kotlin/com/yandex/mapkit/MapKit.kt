// A stand-in for the Yandex MapKit map view, which Maven Central doesn't serve: only the members the app
// calls. The map shows nothing, but lets the office screen run.
package com.yandex.mapkit

import com.yandex.mapkit.location.LocationManager

class MapKit {
    fun createLocationManager(): LocationManager = LocationManager()
}

object MapKitFactory {
    private val instance = MapKit()
    var apiKey: String? = null
        private set

    @JvmStatic
    fun setApiKey(key: String) {
        apiKey = key
    }

    @JvmStatic
    fun getInstance(): MapKit = instance
}

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
