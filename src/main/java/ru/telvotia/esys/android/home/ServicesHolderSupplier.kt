/*
 * On every call, wraps the view model's current servicesItems in a new ReferentialHolder, reading
 * the state at that moment rather than once.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

internal class ServicesHolderSupplier(
    private val viewModel: HomeViewModel,
) : Function0<ReferentialHolder<UiListState<*>>> {
    override fun invoke(): ReferentialHolder<UiListState<*>> {
        return ReferentialHolder(viewModel.state.value.servicesItems)
    }
}
