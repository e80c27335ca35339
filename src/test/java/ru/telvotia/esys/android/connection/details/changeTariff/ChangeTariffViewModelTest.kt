package ru.telvotia.esys.android.connection.details.changeTariff

import android.os.Looper
import app.model.connection.Connection
import app.model.connection.ConnectionTariff
import connection.detail.di.ConnectionDetailsDi
import data.flow.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** Change tariff: the wizard lists tariffs for the chosen services and speed, then changes the connection's tariff. */
@RunWith(RobolectricTestRunner::class)
class ChangeTariffViewModelTest {
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun fetch() = (runBlocking { ConnectionDetailsDi.connectionDetailsRepo.fetchConnection(1001) } as Success).data

    @Test
    fun listsTariffsAndChangesTariff() {
        TestApp.start()
        TestApp.login()
        AppContext.initContext(RuntimeEnvironment.getApplication())
        val old = fetch().billingInfo.info
        val connection = Connection(1001, 1, 1, 11, "petrov-home", old.tariffId, old.tariffId, 0, true, false,
            ConnectionTariff(old, ArrayList<Any>()), emptyList<Any>(), null, 0.0, 0.0, null, 0.0)
        val holder = UdfStateHolder(ChangeTariffState(connection = connection))
        val viewModel = ChangeTariffViewModel(UdfViewModelData(holder, IdGenerator()))

        viewModel.nextStep()
        await("speeds not loaded") { holder.state.step != ChangeTariffStep.ConstructorTariff }
        if (holder.state.step == ChangeTariffStep.SpeedSetting) {
            assertTrue(holder.state.speeds.size > 1)
            viewModel.nextStep()
        }
        await("tariffs not loaded") { holder.state.step == ChangeTariffStep.SelectTariff }
        val tariffs = holder.state.tariffsForParams.extract()
        val speed = holder.state.speeds.getOrNull(holder.state.selectedSpeedIndex)?.toInt()
        assertTrue(tariffs.isNotEmpty() && tariffs.all { speed == null || it.info.speedDay == speed })

        val target = tariffs.first { it.info.tariffId != old.tariffId }
        viewModel.onSelectTariff(target)
        await("not at confirm") { holder.state.step == ChangeTariffStep.ConfirmChangeTariff }
        viewModel.nextStep()
        await("tariff not changed") { holder.state.step == ChangeTariffStep.Success }
        assertEquals(false, holder.state.successChangeTariff!!.tariffChangeRequestCreated)
        assertEquals(target.info.tariffId, fetch().billingInfo.info.tariffId)
    }
}
