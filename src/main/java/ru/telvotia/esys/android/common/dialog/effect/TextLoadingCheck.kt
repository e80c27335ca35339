/*
 * Reports loading: true only when the supplied UiState is non-null and its isLoading() returns
 * true.
 */
package ru.telvotia.esys.android.common.dialog.effect

import ru.telvotia.esys.android.common.entity.wrapper.UiState

class TextLoadingCheck(
    private val getValue: () -> UiState<Any>?,
) : () -> Boolean {
    override fun invoke(): Boolean = getValue()?.isLoading() == true
}
