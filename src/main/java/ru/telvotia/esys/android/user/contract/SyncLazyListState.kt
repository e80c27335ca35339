package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

/**
 * Maps this state's list through [adapter] against the current list of [lazyItemDataUiStateState];
 * when the result differs, stores it in [newUiStateValue] and its list in [newListValue]
 */
fun <T> UiListState<T>.syncLazyListState(
    newUiStateValue: Ref.ObjectRef<UiListState<LazyItemData<*>>>,
    newListValue: Ref.ObjectRef<List<LazyItemData<*>>>,
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    adapter: LazyListAdapter
) {
    // Maps against the list currently shown. When that state holds no list, an empty list is
    // compared instead.
    val newState = mapList {
        adapter.compareLists(
            it as List<Any>,
            lazyItemDataUiStateState.value.tryExtract()
                ?: emptyList()
        )
    }
    // Writes only on change, so both refs keep their previous objects when the mapped state is
    // equal.
    if (newState != newUiStateValue.element) {
        newUiStateValue.element = newState
        newListValue.element = newState.extract()
    }
}
