/*
 * Turns a raw list into lazy item data by letting the adapter compare it against the items held in
 * the observed UI list state at call time.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.State
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

private class LazyListComparator(
    private val adapter: LazyListAdapter,
    private val lazyItemDataUiStateState: State<UiListState<LazyItemData<*>>>
) : (List<Any?>) -> List<LazyItemData<*>> {

    override fun invoke(it: List<Any?>): List<LazyItemData<*>> = adapter.compareLists(
        it as List<Any>,
        lazyItemDataUiStateState.value.tryExtract().orEmpty()
    )
}
