/*
 * Shows offices as tappable markers on a map, with zoom and locate-me buttons and a card for the
 * tapped office. The lambda given to rememberMapDelegate places markers for offices in the view
 * model's Success list, each carrying its Office as userData. A marker tap writes that Office into
 * selectedOffice, which the bottom sheet reads and its dismiss clears. Location permissions are
 * requested once, and any grant starts tracking. The map is started and stopped with the
 * lifecycle.
 */
@file:JvmName("OfficeMapScreenKt")

package ru.telvotia.esys.android.office

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleStartEffect
import app.office2.Office
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar

/** The office map: a marker for each office, zoom and location buttons, the tapped office's card. */
@Composable
fun ScreenContent() {
    // The list starts in Loading until OfficeMapViewModel supplies offices.
    val viewModel = rememberUdfViewModel<UiListState<Office>, OfficeMapViewModel>(
        stateInitializer = { UiListState.Loading() },
        initializer = { OfficeMapViewModel(it) }
    )
    // Null means no card is shown, and a non-null value is the office whose card is open.
    val selectedOffice = remember { mutableStateOf<Office?>(null) }
    // Markers already placed, by office id, so each update adds only the new offices.
    val placed = remember { mutableMapOf<Long, Any>() }
    // MapKit keeps tap listeners weakly, so this one is held here.
    val tapListener = remember {
        // The Office stored as userData when the marker was placed is read back here. Returning
        // true marks the tap as handled.
        MapObjectTapListener { mapObject, _ ->
            selectedOffice.value = mapObject.userData as Office
            true
        }
    }
    val mapDelegate = rememberMapDelegate(arrayOf(viewModel)) { view: MapView ->
        val state = viewModel.state.value
        // Loading and other states place nothing, and markers already placed stay on the map.
        if (state is UiListState.Success) {
            // Filtering by the placed ids keeps repeated runs of this lambda from adding a second
            // marker for the same office.
            state.data.filter { it.id !in placed }.forEach { office ->
                val placemark = view.mapWindow.map.mapObjects.addPlacemark()
                placemark.geometry = Point(office.latitude, office.longitude)
                placemark.userData = office
                placemark.addTapListener(tapListener)
                placed[office.id] = placemark
            }
        }
    }
    // The result maps each requested permission to whether it was granted.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { onPermissionsResult(mapDelegate, it) }
    // Keyed on Unit, so the request runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
    // The map is started when the lifecycle starts. It is stopped when the lifecycle stops or the
    // screen leaves composition.
    LifecycleStartEffect(mapDelegate) {
        mapDelegate.setStart()
        onStopOrDispose { mapDelegate.setStop() }
    }
    val mapVisible = remember { mutableStateOf(true) }
    Column(modifier = AppModifiers.maxSize) {
        CommonTopAppBar(header = stringResource(R.string.offices))
        Box(modifier = AppModifiers.maxSize) {
            MapContent(mapDelegate, mapVisible)
            Column(modifier = Modifier.align(Alignment.CenterEnd)) {
                // The zoom-in and zoom-out buttons act on the same map delegate the map view uses.
                ClickableIcon(R.drawable.ic_add, rememberClickableDelegate(mapDelegate) { mapDelegate.addScale() })
                ClickableIcon(R.drawable.ic_remove, rememberClickableDelegate(mapDelegate) { mapDelegate.reduceScale() })
                ClickableIcon(R.drawable.ic_near_me, rememberClickableDelegate(mapDelegate) { mapDelegate.showCurrentLocation() })
            }
            // The sheet reads selectedOffice, so a marker tap opens it and onDismiss closes it.
            DrawOfficeBottomSheet(
                office = selectedOffice,
                onDismiss = rememberClickableDelegate(selectedOffice) { selectedOffice.value = null },
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/** With any location permission granted the map follows the user and centres on them. */
fun onPermissionsResult(mapDelegate: MapContentDelegate, result: Map<String, Boolean>) {
    // A single grant is enough, so coarse location alone still starts tracking and centring.
    if (result.values.any { it }) {
        mapDelegate.startTracking()
        mapDelegate.showCurrentLocation()
    }
}
