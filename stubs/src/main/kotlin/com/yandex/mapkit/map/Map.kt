// A stand-in for the Yandex MapKit map view, which Maven Central doesn't serve: only the members the app
// calls. The map shows nothing, but lets the office screen run.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

class PlacemarkMapObject {
    var geometry: Point = Point(0.0, 0.0)
    var userData: Any? = null
    val tapListeners = mutableListOf<MapObjectTapListener>()
    var icon: ImageProvider? = null
        private set
    val isValid: Boolean get() = true

    fun setIcon(image: ImageProvider) {
        icon = image
    }

    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners += listener
    }
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: PlacemarkMapObject, point: Point): Boolean
}

class MapObjectCollection {
    val placemarks = mutableListOf<PlacemarkMapObject>()

    fun addPlacemark(): PlacemarkMapObject = PlacemarkMapObject().also { placemarks += it }
}

/** The camera and the objects are kept; nothing is drawn. A move ends at once. */
class Map {
    var isRotateGesturesEnabled = true
    var isNightModeEnabled = false
    var cameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set
    val mapObjects = MapObjectCollection()

    fun move(position: CameraPosition, animation: Animation, callback: CameraCallback?) {
        cameraPosition = position
        callback?.onMoveFinished(true)
    }

    interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }
}
