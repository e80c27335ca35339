/*
 * Builds a LoadingLazyListDelegate whose UI state and items are held by rememberPersistentState.
 * ReferentialObservedEffect watches the value from getUiListState. States without data keep the
 * last items. When data is present, it is diffed through adapter.compareLists against the current
 * list, and the result is stored as both the UI state and the item list. The overload taking
 * onResetUiListState also runs UiListStateDialogEffect with the same keys before building the
 * delegate.
 */
package ru.telvotia.esys.android.core.list.loading

import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyListDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.db.rememberRetained
import ru.telvotia.esys.android.common.dialog.effect.UiListStateDialogEffect
import ru.telvotia.esys.android.common.effect.ReferentialObservedEffect
import ru.telvotia.esys.android.core.list.LazyListAdapter

interface LoadingLazyListDelegate : StatefulLazyListDelegate {

    val lazyItemDataUiState: UiListState<LazyItemData<*>>
}

@Composable
fun rememberLoadingLazyListDelegate(
    vararg keys: Any?,
    adapter: LazyListAdapter,
    getUiListState: () -> UiListState<*>,
    onResetUiListState: () -> Unit
): LoadingLazyListDelegate {
    UiListStateDialogEffect(
        *keys,
        withData = true,
        onReset = onResetUiListState,
        getValue = getUiListState
    )

    return rememberLoadingLazyListDelegate(*keys, adapter = adapter, getUiListState = getUiListState)
}

@Composable
inline fun rememberLoadingLazyListDelegate(
    vararg keys: Any?,
    adapter: LazyListAdapter,
    noinline getUiListState: () -> UiListState<*>
): LoadingLazyListDelegate {
    // Starts from the current source state with its data replaced by an empty list; items appear
    // only once the effect below has run.
    val lazyItemDataUiStateState = rememberPersistentState {
        getUiListState().tryCastToSuccess().mapList { emptyList<LazyItemData<*>>() }
    }
    val lazyItemDataState = rememberPersistentState { emptyList<LazyItemData<*>>() }

    ReferentialObservedEffect(getValue = getUiListState) { us ->
        var newUiStateValue = lazyItemDataUiStateState.value
        // Without extractable data only the state is replaced, and lazyItemData keeps its previous
        // items.
        if (us.tryExtract() == null) {
            val newValue = us.mapList { emptyList<LazyItemData<*>>() }
            // Keeping the old reference when the values are equal makes the write below a no-op
            // under referentialEqualityPolicy, so readers are not recomposed.
            if (newValue != newUiStateValue) {
                newUiStateValue = newValue
            }
        } else {
            var newListValue = lazyItemDataState.value
            // Diffing the new items against the current ones runs off the main thread
            withContext(Dispatchers.Default) {
                val newValue = us.mapList { newValues ->
                    val oldValues = lazyItemDataState.value
                    adapter.compareLists(newValues as List<Any>, oldValues)
                }
                if (newValue != newUiStateValue) {
                    newUiStateValue = newValue
                    newListValue = newValue.extract()
                }
            }
            // Written after withContext returns, back on the effect's own context.
            lazyItemDataState.value = newListValue
        }
        lazyItemDataUiStateState.value = newUiStateValue
    }

    // Changing any key builds a new delegate object. Its getters read the states on each access,
    // so composables using them follow updates.
    return remember(*keys, lazyItemDataUiStateState, lazyItemDataState) {
        object : LoadingLazyListDelegate {
            override val lazyItemDataUiState: UiListState<LazyItemData<*>> get() = lazyItemDataUiStateState.value
            override val lazyItemData: List<LazyItemData<*>> get() = lazyItemDataState.value
        }
    }
}

/**
 * A state kept in the UI-state cache under this call site's registered id, so it outlives leaving
 * the composition.
 */
@Composable
fun <T> rememberPersistentState(init: () -> T): MutableState<T> =
    rememberRetained { mutableStateOf(init(), referentialEqualityPolicy()) }
