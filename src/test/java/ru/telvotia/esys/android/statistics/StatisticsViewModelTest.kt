/*
 * Builds a StatisticsState for a hand-built account over the last 90 days, then constructs the
 * view model, which starts loading each block. It polls for up to 15 s until stats and general
 * stats leave Loading and the payments list is Success. Then it checks a positive total,
 * successful general stats, and payments interleaved with DateItem headers.
 */
package ru.telvotia.esys.android.statistics

import android.os.Looper
import app.account.Account
import billing.Payment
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
import ru.telvotia.esys.android.date.picker.period.Period
import ru.telvotia.esys.android.statistics.lists.DateItem
import serializers.TestApp

/** Statistics of an account's period: the view model loads every block of the screen. */
@RunWith(RobolectricTestRunner::class)
class StatisticsViewModelTest {
    @Test
    fun statsGeneralStatsAndPaymentsWithDateHeaders() {
        TestApp.start()
        TestApp.login()
        val now = System.currentTimeMillis()
        val account = Account(11, 0, 0.0, 0.0, 0, "Home", false, emptyList(), 0.0, null)
        // 86,400,000 ms is one day, so the period runs from 90 days before now until now.
        val holder = UdfStateHolder(StatisticsState(account = account, period = Period(now - 90 * 86_400_000L, now)))
        StatisticsViewModel(UdfViewModelData(holder, IdGenerator()))
        val deadline = System.currentTimeMillis() + 15_000
        // Stats only need to leave Loading here; the assertions below then require their success,
        // so an error fails there rather than timing out.
        while (holder.state.statsState is UiState.Loading || holder.state.generalStatsState is UiState.Loading ||
            holder.state.paymentsListState.itemListState !is UiListState.Success) {
            assertTrue("statistics not loaded: ${holder.state}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(holder.state.statsState.extract().totalSum > 0f)
        assertTrue(holder.state.generalStatsState is UiState.Success)
        val rows = holder.state.paymentsListState.itemListState.extract()
        // Every payment follows a date header, and one header stands before each day's payments.
        assertTrue(rows.first() is DateItem)
        assertEquals(2, rows.count { it is Payment })
        // Two payments on the same day give one distinct start of day and need exactly one
        // DateItem; on different days, two.
        assertEquals(rows.filterIsInstance<Payment>().map { StatisticUtils.getStartOfDay(it.paymentDate) }.distinct().size, rows.count { it is DateItem })
    }
}
