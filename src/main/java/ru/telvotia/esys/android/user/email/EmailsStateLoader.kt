/*
 * Wires the view model's email state into the shared Compose states. snapshotFlow re-reads the
 * state through EmailsStateProvider whenever a snapshot value it read changes.
 * distinctUntilChanged drops holders equal to the previous one, and EmailsFlowCollector applies
 * each new one.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class EmailsStateLoader(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val adapter: LazyListAdapter,
    private val viewModel: UserEmailViewModel
) {

    /**
     * Suspends for as long as collection runs, returning only if collection fails or the calling
     * scope is cancelled.
     */
    suspend fun CoroutineScope.loadEmails() {
        snapshotFlow(EmailsStateProvider(viewModel))
            .distinctUntilChanged()
            .collect(
                EmailsFlowCollector(
                    this,
                    lazyItemDataUiStateState,
                    lazyItemDataState,
                    adapter
                )
            )
    }
}
