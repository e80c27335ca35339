// A stand-in for the Yandex MapKit map view, which Maven Central doesn't serve: only the members the app
// calls. The map shows nothing, but lets the office screen run.
package com.yandex.mapkit.location

import com.yandex.mapkit.geometry.Point

class Location(val position: Point)

enum class LocationStatus { NOT_AVAILABLE, AVAILABLE, RESET }

enum class Purpose { GENERAL, NAVIGATION }

enum class UseInBackground { ALLOW, DISALLOW }

class SubscriptionSettings(val useInBackground: UseInBackground, val purpose: Purpose)

interface LocationListener {
    fun onLocationUpdated(location: Location)

    fun onLocationStatusUpdated(status: LocationStatus)
}

/** Keeps its subscribers; with no location source here, none of them ever gets a fix. */
class LocationManager {
    private val listeners = mutableListOf<LocationListener>()

    fun subscribeForLocationUpdates(settings: SubscriptionSettings, listener: LocationListener) {
        if (listener !in listeners) listeners += listener
    }

    fun unsubscribe(listener: LocationListener) {
        listeners -= listener
    }
}
