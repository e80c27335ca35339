/*
 * Shows the user's connections in a loading-aware lazy column. The UI list state and the plain
 * item list are MutableStates cached in the UI storage under registered ids, so they can be reused
 * across compositions. A LaunchedEffect runs launchLoadingList to fill them from the view model.
 * LoadingLazyColumn reads them through LoadingListLazyItemDelegate and is given the empty-list
 * texts as title and subtitle.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn

@Suppress("UNCHECKED_CAST")
@Composable
fun UserConnectionList(viewModel: HomeViewModel, userConnectionListState: LazyListState) {
    val adapter = remember {
        LazyListAdapter(HomeConnectionAdapterDelegate())
    }
    // Reuses the state cached under the registered id if the storage holds one. Otherwise it
    // creates one from the view model's current items, cast to success and mapped with
    // ListToLazyItems, and caches it. The cast to the typed MutableState is unchecked, hence the
    // Suppress annotation.
    val lazyItemDataUiStateState = run {
        val parentId = LocalParentId.current
        val storage = LocalUiDbStorage.current
        val registeredId = rememberRegisteredId(parentId)
        remember {
            storage.getCachedValue(registeredId)
                ?: mutableStateOf(
                    viewModel.state.value.userConnectionItems.tryCastToSuccess().mapList(ListToLazyItems),
                ).also { storage.setCachedValue(registeredId, it) }
        } as MutableState<UiListState<LazyItemData<*>>>
    }
    // Same cache-or-create pattern for the plain item list, which starts empty until the collector
    // writes to it.
    val lazyItemDataState = run {
        val parentId = LocalParentId.current
        val storage = LocalUiDbStorage.current
        val registeredId = rememberRegisteredId(parentId)
        remember {
            storage.getCachedValue(registeredId)
                ?: mutableStateOf(emptyList<LazyItemData<*>>())
                    .also { storage.setCachedValue(registeredId, it) }
        } as MutableState<List<LazyItemData<*>>>
    }
    // With no keys, the effect starts once when entering composition and is cancelled on leaving.
    // A later start continues from the cached states.
    LaunchedEffect(*emptyArray<Any?>()) {
        launchLoadingList(
            scope = this,
            lazyItemDataUiStateState = lazyItemDataUiStateState,
            lazyItemDataState = lazyItemDataState,
            adapter = adapter,
            viewModel = viewModel,
        )
    }
    // The delegate is recreated only when the view model or either state object changes.
    LoadingLazyColumn(
        delegate = remember(viewModel, lazyItemDataUiStateState, lazyItemDataState) {
            LoadingListLazyItemDelegate(lazyItemDataUiStateState, lazyItemDataState)
        },
        state = userConnectionListState,
        contentPadding = AppDimens.contentPaddingValues,
        verticalArrangement = AppDimens.spacedBy12dp,
        title = stringResource(R.string.connection_list_is_empty),
        subtitle = stringResource(R.string.you_do_not_have_any_connections),
    ) {
        LoadingLazyColumnItems()
    }
}
