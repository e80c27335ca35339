/*
 * Reads the current UiState on every call and returns its extracted message, or null when there is
 * no state.
 */
package ru.telvotia.esys.android.common.dialog.effect

import ru.telvotia.esys.android.common.entity.wrapper.UiState

internal class ErrorMessageGetter<T>(private val getValue: () -> UiState<T>?, private val withData: Boolean?) :
    () -> Any? {
    override fun invoke(): Any? {
        return getValue()?.tryExtractMessage(withData)
    }
}
