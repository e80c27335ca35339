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

/** Connection details (job 18): the screen's view model loads a connection's services from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConnectionDetailsViewModelTest {
    @Test
    fun loadsTheConnectionsServices() {
        TestApp.start()
        TestApp.login()
        // The country house connection as the list screen hands it over; the details come by its id.
        val address = Address(22, 101, 1, "Sadovaya", "3", "", "", "", 0, 0, "1", 1, "Sadovaya 3", City(1, "c", "c", "c", "c"))
        val connection = Connection(1002, 101, 22, 12, "petrov-dacha", 201, 201, 0, true, false,
            ConnectionTariff(TariffInfo(201, 201, "Home", "", 0.0, null, null, null), ArrayList<Any>()), emptyList<Any>(), address, 0.0, 0.0, null, 0.0)

        val holder = UdfStateHolder(ConnectionDetailsState(connection))
        ConnectionDetailsViewModel(UdfViewModelData(holder, IdGenerator()))
        val deadline = System.currentTimeMillis() + 10_000
        while (holder.state.detailsState !is UiState.Success) {
            assertTrue("details not loaded: ${holder.state.detailsState}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val details = holder.state.detailsState.extract()
        // The country house has a phone line and a router in installments besides its tariff.
        assertEquals("4951234567", details.macroServicesState.voip!!.phoneNumbers.single().number)
        assertNotNull(details.macroServicesState.installment)
        assertNotNull(details.tariffMacroServicesState.internet)
    }
}
