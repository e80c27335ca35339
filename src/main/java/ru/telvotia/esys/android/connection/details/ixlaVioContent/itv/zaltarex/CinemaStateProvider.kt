package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

private class CinemaStateProvider(private val viewModel: ZaltarexSubscribesViewModel) :
    () -> ReferentialHolder<UiListState<*>> {
    override fun invoke(): ReferentialHolder<UiListState<*>> {
        // Reads the current state on every call. The cast throws if state.value is not a
        // ZaltarexSubscribesState.
        return ReferentialHolder((viewModel.state.value as ZaltarexSubscribesState).zaltarexCinemaState)
    }
}
