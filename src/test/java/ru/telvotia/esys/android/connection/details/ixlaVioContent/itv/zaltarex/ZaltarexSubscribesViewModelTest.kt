package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** Zaltarex subscriptions (job 21): the screen's view model lists the packs and connects one, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ZaltarexSubscribesViewModelTest {
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listsThePacksAndConnectsOne() {
        TestApp.start()
        TestApp.login()
        val holder = UdfStateHolder(
            ZaltarexSubscribesState(UiListState.NotRequested(), UiListState.NotRequested(), 1001, UiListState.NotRequested(), null, emptyList())
        )
        val viewModel = ZaltarexSubscribesViewModel(UdfViewModelData(holder, IdGenerator()))
        await("packs not loaded") { holder.state.zaltarexPacksState is UiListState.Success }

        val items = holder.state.zaltarexPacksState.extract() + holder.state.zaltarexCinemaState.extract()
        val pack = items.filterIsInstance<ZaltarexPackItem>().first()
        assertEquals(UiState.Success(false), pack.isConnected)

        viewModel.onCheckedZaltarexPack(pack)
        await("pack not connected") { pack.pack.serviceId in holder.state.serviceIds }
        val list = if (pack.isCinema) holder.state.zaltarexCinemaState else holder.state.zaltarexPacksState
        val after = list.extract().filterIsInstance<ZaltarexPackItem>().first { it.pack.id == pack.pack.id }
        assertEquals(UiState.Success(true), after.isConnected)
        assertEquals(null, holder.state.packConnectError)
    }
}
