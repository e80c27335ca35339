/*
 * Starts the app and logs in, builds an office map view model over a holder that starts in
 * Loading, then polls until the holder reaches Success. The test checks the offices' addresses in
 * order, and that the holder replayed exactly one event carrying type -1 and the same list the
 * state holds.
 */
package ru.telvotia.esys.android.office

import android.os.Looper
import app.office2.Office
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** The office map from its view model, against the stand-in server: the offices its markers show. */
@RunWith(RobolectricTestRunner::class)
class OfficeMapViewModelTest {
    @Test
    fun loadsTheOfficesAndSendsThem() {
        TestApp.start()
        TestApp.login()
        val holder = UdfStateHolder<UiListState<Office>>(UiListState.Loading())
        OfficeMapViewModel(UdfViewModelData(holder, IdGenerator()))
        // Fails after ten seconds instead of hanging. Each pass runs the main looper's pending
        // tasks and sleeps 10 ms so background work can finish.
        val deadline = System.currentTimeMillis() + 10_000
        while (holder.state !is UiListState.Success) {
            assertTrue("no offices", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Lesnaya 1", "Tverskaya 20"), holder.state.extract().map { it.address })
        // The same list goes out as the success event.
        val event = holder.events.replayCache.single().event
        assertEquals(-1, event.type)
        assertEquals(holder.state.extract(), event.data)
    }
}
