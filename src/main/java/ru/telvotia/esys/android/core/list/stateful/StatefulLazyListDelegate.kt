/*
 * Keeps a list of adapter-bound item data in a MutableState that is cached in the UI storage under
 * a registered id, so later calls with the same id reuse it. An effect hands getItems' value to a
 * block that diffs it against the current list on Dispatchers.Default and stores the result.
 */
package ru.telvotia.esys.android.core.list.stateful

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.effect.ReferentialObservedEffect
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.readLocalParentId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

@Composable
fun rememberStatefulLazyListDelegate(
    vararg keys: Any?,
    adapter: LazyListAdapter,
    compare: Boolean = false,
    getItems: () -> List<Any>,
): StatefulLazyListDelegate {
    val localDbStorage = LocalUiDbStorage.current
    val rememberedPrefix = readLocalParentId()
    val rememberedId = rememberRegisteredId(rememberedPrefix)
    val lazyItemsDataState = remember {
        // Reuse the state cached under this id, otherwise create it and put it into the cache
        (localDbStorage.getCachedValue(rememberedId)
            ?: mutableStateOf(
                if (compare) {
                    // With compare set, the first state is already diffed against an empty list,
                    // so the first composition can show items; otherwise it starts empty.
                    adapter.compareLists(getItems(), emptyList())
                } else {
                    emptyList()
                }
            ).also { localDbStorage.setCachedValue(rememberedId, it) }) as MutableState<List<LazyItemData<*>>>
    }

    ReferentialObservedEffect(*keys, lazyItemsDataState, getValue = getItems) {
        lazyItemsDataState.value = withContext(Dispatchers.Default) {
            adapter.compareLists(it, lazyItemsDataState.value)
        }
    }

    return remember(*keys, lazyItemsDataState) {
        object : StatefulLazyListDelegate {
            /**
             * Delegating to the state makes each read return the current value and lets readers
             * recompose when it changes.
             */
            override val lazyItemData: List<LazyItemData<*>> by lazyItemsDataState
        }
    }
}

/**
 * The items a stateful list shows, each already bound to its adapter delegate.
 */
interface StatefulLazyListDelegate {
    val lazyItemData: List<LazyItemData<*>>
}
