/*
 * Casts the view model's state to TVPacksScreenState and returns tryExtractMessage(withData) of
 * its tvPacksState, or null when tvPacksState is null.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

class TvPacksStateMessageProvider(
    private val withData: Boolean?,
    private val viewModel: TVPacksAvailableViewModel
) : () -> Any? {
    override fun invoke(): Any? =
        (viewModel.state.value as TVPacksScreenState)
            .tvPacksState
            ?.tryExtractMessage(withData)
}
