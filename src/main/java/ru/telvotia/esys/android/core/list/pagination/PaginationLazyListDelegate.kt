/*
 * Builds the delegate that feeds a paginated Compose list from a UiListState. The mapped list
 * state and the flat item list are MutableStates cached in LocalUiDbStorage under registered ids,
 * so a later composition that gets the same ids reuses them instead of starting empty. A
 * LaunchedEffect watches getUiListState through snapshotFlow and rebuilds those states and the
 * end-of-list state on each new emission. Success lists are diffed against the current items by
 * adapter.compareLists on Dispatchers.Default. The returned object reads the states through
 * getters and hands load-more requests to the caller.
 */
package ru.telvotia.esys.android.core.list.pagination

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

/**
 * Adds to the loading delegate an end-of-list state and a request for the next page.
 */
interface PaginationLazyListDelegate : LoadingLazyListDelegate {

    /**
     * Null means no end-of-list item is shown, Loading means another page is loading, and Error
     * carries the error message.
     */
    val endListUiState: UiState<Unit>?

    fun onLoadMore()
}

/**
 * Паттерн Delegate. Позволяет получить нужные данные для списка с пагинацией.
 * @param keys ключи по которым происходит пересоздание, сброс воспроизведения данных
 * @param adapter адаптер
 * @param getUiListState возвращает [UiListState]
 * @param onLoadMore выполняет подгрузку дополнительных данных
 */
@Composable
fun rememberPaginationLazyListDelegate(
    vararg keys: Any?,
    adapter: LazyListAdapter,
    getUiListState: () -> UiListState<*>,
    onLoadMore: () -> Unit,
): PaginationLazyListDelegate {
    val parentId = LocalParentId.current
    val storage = LocalUiDbStorage.current
    // The id is registered under the current LocalParentId and keys this state's entry in the
    // storage cache.
    val id = rememberRegisteredId(parentId)
    val lazyItemDataUiState = remember {
        // A cached holder is reused as is, and the unchecked cast assumes it was stored by this
        // same code.
        val cache = storage.getCachedValue<Any>(id)
        if (cache != null) {
            @Suppress("UNCHECKED_CAST")
            return@remember cache as MutableState<UiListState<LazyItemData<*>>>
        }
        // The starting value keeps the state from tryCastToSuccess but with an empty list, and the
        // effect fills in items later; the referential policy makes every new instance notify
        // readers, even when it equals the old one.
        val value =
            mutableStateOf(
                getUiListState().tryCastToSuccess().mapList { listOf<LazyItemData<*>>() },
                referentialEqualityPolicy()
            )
        storage.setCachedValue(id, value)
        return@remember value
    }

    val lazyItemDataParentId = LocalParentId.current
    val lazyItemDataStorage = LocalUiDbStorage.current
    // A separate registration keys the flat item list in storage.
    val lazyItemDataId = rememberRegisteredId(lazyItemDataParentId)
    val lazyItemData = remember {
        val cache = lazyItemDataStorage.getCachedValue<Any>(lazyItemDataId)
        if (cache != null) {
            @Suppress("UNCHECKED_CAST")
            return@remember cache as MutableState<List<LazyItemData<*>>>
        }
        val value = mutableStateOf(listOf<LazyItemData<*>>(), referentialEqualityPolicy())
        lazyItemDataStorage.setCachedValue(lazyItemDataId, value)
        return@remember value
    }

    // This state is not cached, so it starts as null each time it is remembered anew, until the
    // effect writes it.
    val endListUiState = remember {
        mutableStateOf<UiState<Unit>?>(null)
    }

    // The state holders are part of the keys, so the effect and the delegate are rebuilt whenever
    // a different holder object comes back.
    val keysForEffect = arrayOf(*keys, lazyItemDataUiState, lazyItemData, endListUiState)
    LaunchedEffect(*keysForEffect) {
        // The block re-runs whenever snapshot state read inside getUiListState changes, and
        // distinctUntilChanged drops an emission whose holder equals the previous one.
        snapshotFlow { ReferentialHolder(getUiListState()) }
            .distinctUntilChanged()
            .collect {
                @Suppress("UNCHECKED_CAST")
                val uiListState = it.data as UiListState<Any>
                // Starting from the current values keeps the existing references when nothing
                // changes, and with the referential policy nothing is then recomposed.
                var newLazyListUiState = lazyItemDataUiState.value
                var newLazyItemDataList = lazyItemData.value
                var newEndListUiState: UiState<Unit>? = null
                val success = uiListState.tryExtract()
                // For a state with no extracted list, the list state becomes an empty list, and
                // the flat item list keeps its old value.
                if (success == null) {
                    val newUiListState = uiListState.mapList { listOf<LazyItemData<*>>() }
                    // Replacing only on inequality keeps the old instance when equal, so the write
                    // below does not notify readers.
                    if (newUiListState != newLazyListUiState) {
                        newLazyListUiState = newUiListState
                    }
                } else {
                    // isLoadingMore is checked first, so it wins over an Error state.
                    newEndListUiState = when {
                        // Если происходит загрузка данных, то
                        // нужно отображать соответствующий элемент "в конце списка"
                        uiListState.isLoadingMore -> UiState.Loading()
                        // Если произошла ошибка, то
                        // нужно отображать соответствующий элемент "в конце списка"
                        uiListState is UiListState.Error -> UiState.Error(
                            message = uiListState.message,
                        )
                        // Если нет ни загрузки, ни ошибки, то соответствующий элемент "в конце списка"
                        // отображаться не должен
                        else -> null
                    }
                    // The lazyItemData.value read inside this block is still the list from before
                    // this emission.
                    withContext(Dispatchers.Default) {
                        // Новые данные для рендеринга подготавливаются в фоновом потоке
                        val newUiListState = uiListState.mapList {
                            adapter.compareLists(
                                it,
                                // Текущий список для сравнения
                                lazyItemData.value
                            )
                        }
                        // Both values are replaced together only when the mapped state differs, so
                        // the items always match the list state they came from.
                        if (newUiListState != newLazyListUiState) {
                            newLazyListUiState = newUiListState
                            newLazyItemDataList = newUiListState.extract()
                        }
                    }
                    // This runs after withContext returns, so the item list is written on the
                    // effect's own dispatcher.
                    lazyItemData.value = newLazyItemDataList
                }
                @Suppress("UNCHECKED_CAST")
                lazyItemDataUiState.value = newLazyListUiState as UiListState<LazyItemData<*>>
                endListUiState.value = newEndListUiState
            }
    }
    val uiStateHolder = lazyItemDataUiState
    val itemsHolder = lazyItemData
    val endHolder = endListUiState
    // Remembered with the effect's keys, so a new object is made whenever the effect restarts.
    val delegate = remember(*keysForEffect) {
        object : PaginationLazyListDelegate {

            /**
             * The getters read .value at each call, so a composable that reads them recomposes
             * when the effect writes.
             */
            override val lazyItemDataUiState: UiListState<LazyItemData<*>> get() {
                return uiStateHolder.value
            }

            override val lazyItemData: List<LazyItemData<*>> get() {
                return itemsHolder.value
            }

            override val endListUiState: UiState<Unit>? get() {
                return endHolder.value
            }

            override fun onLoadMore() = onLoadMore()
        }
    }
    return delegate
}
