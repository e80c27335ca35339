package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import android.os.Looper
import connection.detail.di.ConnectionDetailsDi
import data.flow.Success
import kotlinx.coroutines.runBlocking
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
import service.TvCard

/** CATV packs: the screen's view model lists a card's packs, connects one and disconnects it again. */
@RunWith(RobolectricTestRunner::class)
class TVPacksAvailableViewModelTest {
    /**
     * Runs the main looper's queued work between checks, so updates posted there reach the holder;
     * fails with what after 10 s.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun connectsAndDisconnectsAPack() {
        TestApp.start()
        TestApp.login()
        // The cast fails the test on any result other than Success.
        val account = (runBlocking { ConnectionDetailsDi.connectionDetailsRepo.fetchConnection(1001) } as Success).data
        // The CATV block is taken from the group services when present, else from the billing
        // state.
        val catv = account.groupServices.catv?.catv ?: account.billingInfo.state.catv?.catv
        val card = catv!!.tvCards.first() as TvCard

        // The packs start NotRequested, so loading them is the view model's own step.
        val holder = UdfStateHolder(TVPacksScreenState(UiListState.NotRequested(), 1001, card.id, card.connectedTvPacks))
        val viewModel = TVPacksAvailableViewModel(UdfViewModelData(holder, IdGenerator()))
        await("packs not loaded") { holder.state.tvPacksState is UiListState.Success }
        // The first pack reported as not connected.
        val item = holder.state.tvPacksState.extract().first { it.isConnected == UiState.Success(false) }

        viewModel.onCheckedTVPackChange(item)
        await("pack not connected") { item.pack.id in holder.state.connectedTVPackIds }
        // Looked up again by id, since item still carries the old connected state.
        val connected = holder.state.tvPacksState.extract().first { it.pack.id == item.pack.id }
        assertEquals(UiState.Success(true), connected.isConnected)

        // Passing the refreshed, connected item toggles it off.
        viewModel.onCheckedTVPackChange(connected)
        await("pack not disconnected") { item.pack.id !in holder.state.connectedTVPackIds }
        // Neither toggle left an error behind.
        assertEquals(null, holder.state.tvPackConnectError)
    }
}
