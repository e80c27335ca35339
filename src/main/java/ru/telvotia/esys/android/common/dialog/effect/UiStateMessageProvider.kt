/*
 * Reads the current UI state and extracts its message, returning null when getValue yields no
 * state.
 */
package ru.telvotia.esys.android.common.dialog.effect

import ru.telvotia.esys.android.common.entity.wrapper.UiState

internal class UiStateMessageProvider(
    private val getValue: () -> UiState<*>?,
    private val withData: Boolean?
) : () -> String? {
    override fun invoke(): String? {
        return getValue()?.tryExtractMessage(withData)
    }
}
