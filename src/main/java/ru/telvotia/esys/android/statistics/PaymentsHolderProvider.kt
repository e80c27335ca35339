/*
 * Builds a ReferentialHolder around the view model's payments list state, reading that state only
 * at the moment it is invoked.
 */
package ru.telvotia.esys.android.statistics

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

class PaymentsHolderProvider(
    private val viewModel: StatisticsViewModel,
) : Function0<ReferentialHolder<UiListState<*>>> {
    override fun invoke(): ReferentialHolder<UiListState<*>> {
        // Reads the value at call time, so each call wraps the state that is current then.
        val paymentsList = viewModel.state.value.paymentsListState.itemListState
        return ReferentialHolder(paymentsList)
    }
}
