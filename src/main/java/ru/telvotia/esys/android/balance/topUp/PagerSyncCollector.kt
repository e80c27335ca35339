/*
 * Moves the pager to the item carried by each new event. It records the last handled event id in
 * the holder so that repeated or older events are ignored.
 */
package ru.telvotia.esys.android.balance.topUp

import kotlinx.coroutines.flow.FlowCollector
import app.account.Account as DashboardItem
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class PagerSyncCollector(
    private val intHolder: Holder<Int>,
    private val pagerDelegate: StatefulPagerDelegate<DashboardItem>,
) : FlowCollector<UdfEventData> {

    override suspend fun emit(value: UdfEventData) {
        // Events already handled (id not above the stored one) are skipped
        val currentValue = intHolder.value
        // With the holder at 5, an event with id 5 is skipped, while id 6 is applied and stored.
        if (value.id <= currentValue)
            return

        // The cast fails on other data types, and the id is stored only after the pager update.
        val dashboardItem = value.event.data as DashboardItem
        pagerDelegate.setCurrentItem(dashboardItem)

        intHolder.value = value.id
    }
}
