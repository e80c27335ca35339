/*
 * Supplies the message for the current view model state. It casts that state to
 * ZaltarexSubscribesState and passes the withData flag on, returning null when there is no cinema
 * state.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

class ZaltarexSubscribesMessageSupplier(
    private val withData: Boolean?,
    private val viewModel: ZaltarexSubscribesViewModel
) : () -> String? {
    override fun invoke(): String? {
        val zaltarexCinemaState = viewModel.state.value as ZaltarexSubscribesState
        return zaltarexCinemaState.zaltarexCinemaState?.tryExtractMessage(withData)
    }
}
