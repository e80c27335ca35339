/*
 * Maps a raw item list to lazy items. LazyListAdapter compares the list with the items currently
 * held in the UI state, and if that state holds no list, the comparison is made against an empty
 * list.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class ServicesAdapterMapper(
    private val adapter: LazyListAdapter,
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
) : Function1<List<Any?>, List<LazyItemData<*>>> {
    override fun invoke(it: List<Any?>): List<LazyItemData<*>> {
        return adapter.compareLists(it as List<Any>, lazyItemDataUiStateState.value.tryExtract() ?: emptyList())
    }
}
