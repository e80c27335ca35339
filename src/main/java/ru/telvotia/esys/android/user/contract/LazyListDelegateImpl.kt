/*
 * Exposes two mutable states to LoadingLazyListDelegate through getters that read the state value
 * on every access. Callers always see the latest list and UI state, and reads made during
 * composition recompose when either state changes.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

internal class LazyListDelegateImpl constructor(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>
) : LoadingLazyListDelegate {

    override val lazyItemData: List<LazyItemData<*>> get() = lazyItemDataState.value

    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
}
