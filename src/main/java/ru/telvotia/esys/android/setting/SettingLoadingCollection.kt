/*
 * Feeds the view model's notification settings into the lazy list states. A snapshot flow wraps
 * each value in a ReferentialHolder, drops consecutive equal holders, and passes the rest to
 * LoadingStateCollector.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

suspend fun CoroutineScope.collectLoadingState(viewModel: SettingViewModel,
                                               lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
                                               lazyItemDataState: MutableState<List<LazyItemData<*>>>,
                                               adapter: LazyListAdapter) =
    snapshotFlow { ReferentialHolder(viewModel.state.value.notificationSettingsState) }
        .distinctUntilChanged()
        .collect(LoadingStateCollector(this@collectLoadingState, lazyItemDataUiStateState, lazyItemDataState, adapter))
