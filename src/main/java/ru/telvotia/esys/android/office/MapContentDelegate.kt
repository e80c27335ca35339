/*
 * Builds the map controller that screens drive: its methods record requests in remembered state,
 * and the MapView applies them when MapContent's update pass calls update. Location comes from a
 * LocationManager subscription opened by startTracking or from setCurrentLocation, lands in one
 * shared state, moves the user marker and, on the listener's first fix, recenters the camera.
 * Lifecycle and camera requests are one-shot: update applies each and resets it to null. The
 * listener is unsubscribed when the composable leaves the composition.
 */
package ru.telvotia.esys.android.office

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.location.Purpose
import com.yandex.mapkit.location.SubscriptionSettings
import com.yandex.mapkit.location.UseInBackground
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults

/**
 * In rememberMapDelegate's implementation every method except update only writes state; update is
 * the one place the MapView is changed.
 */
interface MapContentDelegate {

    fun addScale()

    fun reduceScale()

    fun setStart()

    fun setStop()

    fun update(view: MapView)

    fun startTracking()

    fun showCurrentLocation()

    fun setCurrentLocation(point: Point?)
    
}


/**
 * Zoom used by showCurrentLocation when no location is known yet.
 */
const val MAP_NO_LOCATION_ZOOM = 2f
/**
 * Lowest zoom a current-location move settles on; a closer current zoom is kept.
 */
const val MAP_DEFAULT_ZOOM = 14f
/**
 * Step added to the current zoom per addScale call, or subtracted per reduceScale call.
 */
const val MAP_SCALE_CHANGE = 0.5f

@Composable
fun rememberMapDelegate(keys: Array<Any?>, onUpdateOffices: (MapView) -> Unit): MapContentDelegate {
    // Pending camera move, applied and cleared by update.
    val cameraPositionState = remember { mutableStateOf<MapContentCameraTarget?>(null) }
    // User placemark, created by update once a location exists.
    val currentLocationMarker = remember { mutableStateOf<PlacemarkMapObject?>(null) }
    val currentLocation = remember { mutableStateOf<Pair<Double, Double>?>(null) }

    val density = LocalDensity.current
    val imageProviderLocation =
        remember { ImageProvider.fromBitmap(MapUtils.getMapUserMarkerBitmap(density)) }

    val locationListener = remember {
        object : LocationListener {
            /**
             * Starts true so only this listener's first fix recenters the camera; later fixes just
             * move the marker.
             */
            var needToShow = true

            override fun onLocationUpdated(location: Location) {
                currentLocation.value = Pair(
                    location.position.latitude,
                    location.position.longitude
                )
                if (needToShow) {
                    cameraPositionState.value =
                        MapContentCameraTarget(
                            latitude = location.position.latitude,
                            longitude = location.position.longitude,
                            zoomCurrentLocation = true
                        )
                    needToShow = false
                }
            }

            override fun onLocationStatusUpdated(p0: LocationStatus) {}
        }
    }

    val locationManager: LocationManager = remember { MapKitFactory.getInstance().createLocationManager() }!!

    // Pending lifecycle request: true calls onStart, false onStop, null means nothing to apply.
    val startStopState = remember { mutableStateOf<Boolean?>(null) }

    // Ends any subscription opened by startTracking once the composable leaves the composition.
    DisposableEffect(locationManager, locationListener) {
        onDispose { locationManager.unsubscribe(locationListener) }
    }

    // Keeps the marker on the latest known location
    LaunchedEffect(currentLocationMarker, currentLocation) {
        // Starts out canceled so the first cancel in the collector is harmless.
        var job: Job = AppDefaults.canceledJob
        snapshotFlow { currentLocation.value }.distinctUntilChanged().collect { location ->
            job.cancel()
            // A null location leaves the marker where it is; with no marker yet the assignment
            // does nothing and update creates one later.
            if (location != null) {
                job = launch {
                    currentLocationMarker.value?.geometry =
                        Point(location.first, location.second)
                }
            }
        }
    }

    // The object captures onUpdateOffices from the composition that built it, so a new lambda is
    // picked up only when one of keys changes.
    return remember(
        *keys,
        cameraPositionState,
        currentLocationMarker,
        currentLocation,
        imageProviderLocation,
        locationManager,
        locationListener,
        startStopState
    ) {
        object : MapContentDelegate {
            /**
             * Stores the new placemark so the location collector and later update calls move or
             * reuse it.
             */
            private fun createCurrentLocationMarker(view: MapView, coords: Pair<Double, Double>) {
                val placemark = view.mapWindow.map.mapObjects.addPlacemark()
                placemark.geometry = Point(coords.first, coords.second)
                placemark.setIcon(imageProviderLocation)
                currentLocationMarker.value = placemark
            }

            override fun addScale() {
                cameraPositionState.value =
                    MapContentCameraTarget(zoomChange = MAP_SCALE_CHANGE)
            }

            override fun reduceScale() {
                cameraPositionState.value =
                    MapContentCameraTarget(zoomChange = -MAP_SCALE_CHANGE)
            }

            /**
             * A null point is ignored, so the stored location can be replaced but never cleared
             * here.
             */
            override fun setCurrentLocation(point: Point?) {
                if (point != null) currentLocation.value =
                    Pair(point.latitude, point.longitude)
            }

            override fun setStart() {
                startStopState.value = true
            }

            override fun setStop() {
                startStopState.value = false
            }

            /**
             * With a known location, centers on it at zoom at least MAP_DEFAULT_ZOOM; otherwise
             * keeps the current center and sets zoom to MAP_NO_LOCATION_ZOOM.
             */
            override fun showCurrentLocation() {
                val location = currentLocation.value
                if (location != null) {
                    cameraPositionState.value =
                        MapContentCameraTarget(
                            latitude = location.first,
                            longitude = location.second,
                            zoomCurrentLocation = true
                        )
                } else cameraPositionState.value =
                    MapContentCameraTarget(zoom = MAP_NO_LOCATION_ZOOM)
            }

            override fun startTracking() {
                locationManager.subscribeForLocationUpdates(
                    SubscriptionSettings(UseInBackground.ALLOW, Purpose.GENERAL),
                    locationListener
                )
            }

            /**
             * Called from AndroidView's update block, so the states read here make Compose run it
             * again whenever one of them changes.
             */
            override fun update(view: MapView) {
                val startStop = startStopState.value
                if (startStop != null) {
                    if (startStop)
                        view.onStart()
                    else
                        view.onStop()

                    // Cleared after use so a later update pass does not call onStart or onStop
                    // again.
                    startStopState.value = null
                }

                val location = currentLocation.value
                if (location != null) {
                    val marker = currentLocationMarker.value
                    // A marker is created when none exists or the stored one reports it is no
                    // longer valid.
                    if (marker == null || !marker.isValid)
                        createCurrentLocationMarker(view, location)
                }

                // Offices are refreshed on every update pass, before any pending camera move.
                onUpdateOffices(view)

                val cameraTarget = cameraPositionState.value
                if (cameraTarget != null) {
                    with(view.mapWindow.map) {
                        move(
                            CameraPosition(
                                when {
                                    // A target with latitude moves the center there; otherwise the
                                    // current center is kept.
                                    cameraTarget.latitude != null -> Point(
                                        cameraTarget.latitude.toDouble(),
                                        cameraTarget.longitude!!.toDouble()
                                    )

                                    else -> view.mapWindow.map.cameraPosition.target
                                },
                                when {
                                    // Current-location moves never zoom out: current zoom 10 gives
                                    // 14, 16 stays 16. Otherwise explicit zoom or current zoom
                                    // plus zoomChange: addScale at 14 gives 14.5, the no-location
                                    // case gives 2.
                                    cameraTarget.zoomCurrentLocation -> max(
                                        view.mapWindow.map.cameraPosition.zoom,
                                        MAP_DEFAULT_ZOOM
                                    )

                                    else -> (cameraTarget.zoom ?: view.mapWindow.map.cameraPosition.zoom) +
                                        (cameraTarget.zoomChange ?: 0f)
                                },
                                view.mapWindow.map.cameraPosition.azimuth,
                                view.mapWindow.map.cameraPosition.tilt
                            ),
                            Animation(
                                Animation.Type.SMOOTH,
                                AppConstants.UI_DELAY_SHORT.inWholeMilliseconds.toFloat() / 1000
                            ),
                            null
                        )
                    }

                    // Cleared so the same request is not replayed on the next update pass.
                    cameraPositionState.value = null
                }
            }
        }
    }
}
