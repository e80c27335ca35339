/*
 * Gives, on each call, a new holder that wraps the packs list state read from the view model's
 * current state value, so every caller gets the latest value.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

private class ZaltarexPacksStateProvider(
    private val viewModel: ZaltarexSubscribesViewModel
) : () -> ReferentialHolder<UiListState<*>> {

    override fun invoke(): ReferentialHolder<UiListState<*>> = ReferentialHolder(viewModel.state.value.zaltarexPacksState)

}
