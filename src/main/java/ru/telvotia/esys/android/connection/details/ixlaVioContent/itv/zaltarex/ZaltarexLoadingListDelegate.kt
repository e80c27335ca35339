/*
 * Adapts ZaltarexSubscribesViewModel for UI callers. One class reads the latest packs state each
 * time it is invoked. The other is an always enabled, never loading button whose click resets the
 * UI state.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class ZaltarexLoadingListDelegate(
	private val withData: Boolean?,
	private val viewModel: ZaltarexSubscribesViewModel,
) : Function0<Any?> {
	/**
	 * Reads state.value on every call, so the result follows the current state, and it is null
	 * whenever zaltarexPacksState is null.
	 */
	override fun invoke() = viewModel.state.value.zaltarexPacksState?.tryExtractMessage(withData)
}

internal class ZaltarexRetryButtonDelegate(
	private val viewModel: ZaltarexSubscribesViewModel,
) : RoundedButtonDelegate {

	override val clickable = true

	override val enabled = true

	override val loading = false

	override fun onClick() = viewModel.onResetUiState()
}
