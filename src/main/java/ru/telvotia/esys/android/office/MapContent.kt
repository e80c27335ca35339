/*
 * Hosts a MapKit MapView in Compose: the factory builds it once with rotation gestures off, and
 * each update pass syncs night mode with the theme, lets the delegate apply pending work, then
 * shows or hides the view.
 */
package ru.telvotia.esys.android.office

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mapkit.mapview.MapView
import ru.telvotia.esys.android.common.ResourcesState

@Composable
fun MapContent(
    delegate: MapContentDelegate,
    visibilityState: State<Boolean>
) {

    AndroidView(
        factory = {
            MapView(it).apply {
                mapWindow.map.isRotateGesturesEnabled = false
            }
        },
        update = {
            it.mapWindow.map.isNightModeEnabled = ResourcesState.isDarkTheme()
            delegate.update(it)

            it.visibility = if (visibilityState.value) { View.VISIBLE } else { View.GONE }
        }
    )
}
