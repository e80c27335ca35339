/*
 * Checks the state lazily on each call; a null state counts as not loading.
 */
package ru.telvotia.esys.android.common.dialog.effect

import ru.telvotia.esys.android.common.entity.wrapper.UiState

/**
 * Возвращает true, если [getValue] - загрузка
 */
internal class IsLoadingGetter<T>(private val getValue: () -> UiState<T>?) : () -> Boolean {
    override fun invoke(): Boolean {
        return getValue()?.isLoading() == true
    }
}
