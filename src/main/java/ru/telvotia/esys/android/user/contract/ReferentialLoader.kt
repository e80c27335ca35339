/*
 * Feeds changes of the screen's contracts state into a ReferentialCollector, which updates the
 * list states.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.user.contract.UserContractState as UserContractUiState

internal class ReferentialLoader(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val adapter: LazyListAdapter,
    private val stateDelegate: State<UserContractUiState>
) {

    /**
     * This suspends until the calling coroutine is cancelled, because the snapshot flow never
     * completes on its own.
     */
    suspend fun load(scope: CoroutineScope) {
        // A new holder is emitted only when it is not equal to the previous one. While the
        // collector is busy, conflate drops the values in between, so the next collection gets the
        // latest state.
        snapshotFlow { ReferentialHolder(stateDelegate.value.userContractsState) }
            .conflate()
            .collect(
                ReferentialCollector(
                    scope,
                    lazyItemDataUiStateState,
                    lazyItemDataState,
                    adapter
                )
            )
    }
}
