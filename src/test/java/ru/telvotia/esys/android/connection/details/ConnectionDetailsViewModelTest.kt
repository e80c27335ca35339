package ru.telvotia.esys.android.connection.details

import android.os.Looper
import app.address.Address
import app.model.City
import app.model.connection.Connection
import app.model.connection.ConnectionTariff
import app.model.connection.TariffInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** Connection details (jobs 14, 15): the screen's view model loads a connection's services from the stand-in server and switches a white IP. */
@RunWith(RobolectricTestRunner::class)
class ConnectionDetailsViewModelTest {
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the details of the country house connection as the list screen hands it over. */
    private fun open(holder: UdfStateHolder<ConnectionDetailsState>): ConnectionDetailsViewModel {
        TestApp.start()
        TestApp.login()
        val viewModel = ConnectionDetailsViewModel(UdfViewModelData(holder, IdGenerator()))
        await("details not loaded: ${holder.state.detailsState}") { holder.state.detailsState is UiState.Success }
        return viewModel
    }

    private fun items(state: ConnectionDetailsState) = state.detailsState.extract().tariffMacroServicesState.internet!!.networkCardItems

    private fun cards(state: ConnectionDetailsState) = items(state).map { it.networkCard }

    @Test
    fun loadsTheConnectionsServices() {
        val holder = UdfStateHolder(ConnectionDetailsState(connection()))
        open(holder)
        val details = holder.state.detailsState.extract()
        // The country house has a phone line and a router in installments besides its tariff.
        assertEquals("4951234567", details.macroServicesState.voip!!.phoneNumbers.single().number)
        assertNotNull(details.macroServicesState.installment)
        assertTrue(cards(holder.state).isNotEmpty())
    }

    @Test
    fun switchesAWhiteIpOnAndOffAgain() {
        val holder = UdfStateHolder(ConnectionDetailsState(connection()))
        val viewModel = open(holder)
        val greyIp = cards(holder.state).first().ip

        viewModel.onSwitchWhiteIp(greyIp, true)
        await("switch not asked") { holder.state.enableWhiteIpState is UiState.NotRequested }
        viewModel.onConfirmSwitchWhiteIp()
        await("switch on not finished: ${holder.state.enableWhiteIpState}") { holder.state.switchingWhiteIp == null && holder.state.enableWhiteIpState == null }
        // The reload after the switch reaches the shown state through the details observer.
        // the card's white IP service comes back connected
        await("white IP not shown") { items(holder.state).first().service?.connected == true }
        val whiteIp = cards(holder.state).first().ip

        viewModel.onSwitchWhiteIp(whiteIp, false)
        await("switch off not asked") { holder.state.disableWhiteIpState is UiState.NotRequested }
        viewModel.onConfirmSwitchWhiteIp()
        await("switch off not finished: ${holder.state.disableWhiteIpState}") { holder.state.disableWhiteIpState == null }
        await("white IP still shown") { items(holder.state).first().let { it.service?.connected == false && it.networkCard.ip != whiteIp } }
    }

    private fun connection(): Connection {
        val address = Address(22, 101, 1, "Sadovaya", "3", "", "", "", 0, 0, "1", 1, "Sadovaya 3", City(1, "c", "c", "c", "c"))
        return Connection(1002, 101, 22, 12, "petrov-dacha", 201, 201, 0, true, false,
            ConnectionTariff(TariffInfo(201, 201, "Home", "", 0.0, null, null, null), ArrayList<Any>()), emptyList<Any>(), address, 0.0, 0.0, null, 0.0)
    }
}
