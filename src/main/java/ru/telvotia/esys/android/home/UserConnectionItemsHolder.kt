/*
 * Wraps the view model's current user connection items in a referential holder on each call.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

internal class UserConnectionItemsHolder(
    private val viewModel: HomeViewModel
) : () -> ReferentialHolder<UiListState<*>> {
    /**
     * The items are read when the function is invoked, so each call reflects the latest state.
     */
    override fun invoke() = ReferentialHolder<UiListState<*>>(data = viewModel.state.value.userConnectionItems)
}
