/*
 * Opens the offices screen through DeepLinkActivity with a link extra, finds the MapKit MapView in
 * the activity's view tree and taps one office's placemark. The placemarks are polled until two
 * exist, and the tap is simulated by calling each of the placemark's tap listeners on the main
 * thread. The call icon is found by its position on the phone's row, and the intent it starts is
 * read back from Robolectric's record of started activities.
 */
package ru.telvotia.esys.android.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the link esys-mobile://offices: the map, one office's card, a phone handed to the dialer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OfficesJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk by lazy { loggedIn(compose) }

    @After
    fun close() = walk.scenario?.close() ?: Unit

    /**
     * Depth-first search: a MapView returns itself, a ViewGroup searches its children in index
     * order and returns the first hit, and any other view gives null.
     */
    private fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).mapView() } }

    @Test
    fun showsOffices() {
        walk.launch(Intent().setClassName(walk.app, "ru.telvotia.esys.android.DeepLinkActivity").putExtra("extra_deep_link", "esys-mobile://offices"))
        walk.next()
        walk.next()
        var map: MapView? = null
        walk.until(what = { walk.screen() }) {
            // onActivity runs on the main thread, so the view tree is read there and the result
            // handed out through map.
            walk.scenario!!.onActivity { map = it.window.decorView.mapView() }
            map?.mapWindow?.map?.mapObjects?.placemarks?.size == 2
        }
        // Picks the office by an exact double match on its latitude; first throws if neither
        // placemark has it.
        val placemark = map!!.mapWindow.map.mapObjects.placemarks.first { it.geometry.latitude == 55.7652 }
        walk.scenario!!.onActivity { placemark.tapListeners.forEach { it.onMapObjectTap(placemark, placemark.geometry) } }
        walk.idle()
        walk.waitFor("Tverskaya 20")
        walk.waitFor("Work time")
        walk.waitFor("09:00 - 20:00")
        walk.waitFor("+7 (495) 100 00 01")
        // the call icon, rightmost on the phone's row
        val row = compose.onAllNodesWithText("+7 (495) 100 00 01", useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val keys = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val nodes = keys.fetchSemanticsNodes()
        // Keeps the clickable nodes whose centre y falls within the phone text's vertical bounds
        // and clicks the one with the largest left edge. The withIndex index maps back into keys,
        // which holds the nodes in the same order; maxBy throws if no clickable node lies on the
        // row.
        keys[nodes.withIndex().filter { it.value.boundsInRoot.center.y in row.top..row.bottom }.maxBy { it.value.boundsInRoot.left }.index].performClick()
        walk.idle()
        // nextStartedActivity takes the intent the app started off Robolectric's queue; it is null
        // if none was started, and the assertions then throw.
        val dial = shadowOf(walk.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+7 (495) 100 00 01", dial.data.toString())
    }
}
