package ru.telvotia.esys.android.balance.topUp

import kotlinx.coroutines.flow.FlowCollector
import pager.DashboardItem
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData

private class PagerSyncCollector(
    private val intHolder: Holder<Int>,
    private val pagerDelegate: StatefulPagerDelegate,
) : FlowCollector<UdfEventData> {

    override suspend fun emit(value: UdfEventData) {
        // Events already handled (id not above the stored one) are skipped
        val currentValue = intHolder.value
        if (value.id <= currentValue)
            return

        // The cast throws if a matching event carries data that isn't a DashboardItem.
        val dashboardItem = value.event.data as DashboardItem
        pagerDelegate.setCurrentItem(dashboardItem)

        // Stored only after the pager update, so a throwing setCurrentItem leaves the id
        // unhandled.
        intHolder.value = value.id
    }
}
