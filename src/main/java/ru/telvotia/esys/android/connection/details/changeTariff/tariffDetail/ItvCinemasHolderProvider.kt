/*
 * Supplies the snapshotFlow in loadLazyList with the view model's cinema list, wrapped as a
 * successful list state inside a ReferentialHolder.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexCinemaHeader

internal class ItvCinemasHolderProvider(
    private val viewModel: TariffDetailViewModel
) : () -> ReferentialHolder<UiListState<*>> {
    override fun invoke(): ReferentialHolder<UiListState<*>> = ReferentialHolder(
        UiListState.Success(
            if (viewModel.state.value.itvCinemas.isNotEmpty()) buildList<Any> {
                add(ZaltarexCinemaHeader)
                addAll(viewModel.state.value.itvCinemas)
            } else emptyList()
        )
    )
}
