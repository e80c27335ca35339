/*
 * Maps the list state's items through the adapter, comparing them against the currently shown
 * items or an empty list if none can be extracted. The result is stored in the ref holders only
 * when it differs from the last stored state.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.LazyItemData

private fun updateLazyListState(
    us: UiListState<*>,
    newUiStateValue: Ref.ObjectRef<UiListState<*>?>,
    newListValue: Ref.ObjectRef<Any?>,
    adapter: LazyListAdapter,
    lazyItemDataUiStateState: State<UiListState<*>>,
) {
    val state = us.mapList { items ->
        adapter.compareLists(
            items as List<Any>,
            (lazyItemDataUiStateState.value.tryExtract() ?: emptyList()) as List<LazyItemData<*>>,
        )
    }

    // The equality check skips re-extracting and rewriting the list when nothing changed.
    if (state != newUiStateValue.element) {
        newUiStateValue.element = state
        newListValue.element = state.extract()
    }
}
