/*
 * Supplies a ready ITV pack list state. Each call builds a fresh list with ZaltarexPackHeader
 * first and the view model's current itvPackets after it, wrapped in UiListState.Success inside a
 * ReferentialHolder.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackHeader

class LoadingItvPackProvider(
    private val viewModel: TariffDetailViewModel
) : () -> ReferentialHolder<UiListState<*>> {

    override fun invoke(): ReferentialHolder<UiListState<*>> =
        ReferentialHolder<UiListState<*>>(
            UiListState.Success(
                buildList<Any> {
                    add(ZaltarexPackHeader)
                    // The packets are read on each invocation, so every call reflects the state at
                    // that moment.
                    addAll(viewModel.state.value.itvPackets)
                }
            )
        )
}
