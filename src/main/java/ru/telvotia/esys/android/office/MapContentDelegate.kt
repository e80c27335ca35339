package ru.telvotia.esys.android.office

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView

interface MapContentDelegate {

    fun addScale()

    fun reduceScale()

    fun setStart()

    fun setStop()

    /**
     * Called on every run of MapContent's update block with its current MapView.
     */
    fun update(view: MapView)

    fun startTracking()

    fun showCurrentLocation()

    fun setCurrentLocation(point: Point)
    
}
