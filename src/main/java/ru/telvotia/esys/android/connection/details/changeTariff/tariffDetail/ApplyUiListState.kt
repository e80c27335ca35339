/*
 * Carries out the diffing step for loadLazyList. The incoming list is compared with the shown
 * items through the adapter, and the results go into refs that the caller owns and reads after
 * this inline call returns.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

// Maps the new state against the items currently shown and records it only if it changed.
internal inline fun applyUiListState(
    us: UiListState<Any>,
    newUiStateValue: Ref.ObjectRef<Any?>,
    newListValue: Ref.ObjectRef<Any?>,
    adapter: LazyListAdapter,
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>
) {
    us.mapList {
        adapter.compareLists(
            it,
            lazyItemDataUiStateState.value.tryExtract() ?: emptyList()
        )
    }.apply {
        // When the result equals the stored state, both refs keep their seeded values.
        if (this != newUiStateValue.element) {
            newUiStateValue.element = this
            newListValue.element = extract()
        }
    }
}
