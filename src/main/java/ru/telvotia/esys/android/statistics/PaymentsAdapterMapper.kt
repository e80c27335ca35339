/*
 * Turns a raw payments list into lazy item data by having the adapter compare it with the items
 * held in the shared UI list state.
 */
package ru.telvotia.esys.android.statistics

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

class PaymentsAdapterMapper(
    private val adapter: LazyListAdapter,
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
) : Function1<List<Any?>, List<LazyItemData<*>>> {
    /**
     * If the current state holds no list, tryExtract gives null and orEmpty makes it an empty
     * list, so the comparison runs against nothing.
     */
    override fun invoke(it: List<Any?>): List<LazyItemData<*>> = adapter.compareLists(
        it as List<Any>,
        lazyItemDataUiStateState.value.tryExtract().orEmpty()
    )
}
