package ru.telvotia.esys.android.core.list.loading

import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyListDelegate

/**
 * Adds the state that picks the container's branch.
 */
interface LoadingLazyListDelegate : StatefulLazyListDelegate {

    val lazyItemDataUiState: UiListState<LazyItemData<*>>
}
