/*
 * One pending camera request; each null field makes the delegate keep the camera's current value
 * for it.
 */
package ru.telvotia.esys.android.office

data class MapContentCameraTarget(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val zoom: Float? = null,
    val zoomChange: Float? = null,
    val zoomCurrentLocation: Boolean = false,
)
