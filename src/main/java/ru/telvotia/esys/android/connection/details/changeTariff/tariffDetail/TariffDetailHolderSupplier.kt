/*
 * Each call reads the view model's current catvServices at that moment. It wraps them in a new
 * Success state inside a fresh ReferentialHolder, so it always returns a Success state.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

class TariffDetailHolderSupplier(private val viewModel: TariffDetailViewModel) : Function0<ReferentialHolder<UiListState<*>>> {
    override fun invoke(): ReferentialHolder<UiListState<*>> {
        return ReferentialHolder(UiListState.Success(viewModel.state.value.catvServices))
    }
}
