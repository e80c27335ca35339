// A stand-in for the Yandex MapKit map view, which Maven Central doesn't serve: only the members the app
// calls. The map shows nothing, but lets the office screen run.
package com.yandex.mapkit.mapview

import android.content.Context
import android.view.View
import com.yandex.mapkit.map.Map

class MapWindow {
    val map = Map()
}

class MapView(context: Context) : View(context) {
    val mapWindow = MapWindow()

    fun onStart() {}

    fun onStop() {}
}
