/*
 * Keeps two Compose state holders in step with the account referential from an AccountViewModel.
 * Invoking the effect suspends while collecting a snapshot flow. Each distinct referential either
 * maps to an empty-list UI state or, when it holds a list, is diffed by the LazyListAdapter on
 * Dispatchers.Default against the list in the current UI state. The item list is written before
 * the UI state, so both hold the same list once the UI state changes.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.account.AccountViewModel
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AccountLoadingEffect(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val adapter: LazyListAdapter,
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow(AccountsReferentialHolderProvider(viewModel)).distinctUntilChanged().collect { referential ->
            val data = referential.data
            var newUiStateValue = lazyItemDataUiStateState.value
            // A null extraction means no list is available, so only the UI state may change and
            // the item list keeps its last value.
            if (data.tryExtract() == null) {
                val state = data.mapList(AccountListEmptyMapper)
                if (state != newUiStateValue) {
                    newUiStateValue = state
                }
            } else {
                var newListValue = lazyItemDataState.value
                // Diffs the new list against the current one off the main thread.
                withContext(Dispatchers.Default) {
                    val state = data.mapList {
                        adapter.compareLists(
                            it.filterNotNull(),
                            lazyItemDataUiStateState.value.tryExtract() ?: emptyList()
                        )
                    }
                    // Only a changed result replaces the item list; otherwise the list state gets
                    // its current value written back.
                    if (state != newUiStateValue) {
                        newUiStateValue = state
                        newListValue = state.extract()
                    }
                }
                lazyItemDataState.value = newListValue
            }
            lazyItemDataUiStateState.value = newUiStateValue
        }
    }
}
