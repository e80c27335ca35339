/*
 * Bridges the view model's service list into Compose list state. A snapshot flow samples the view
 * model through TariffDetailHolderSupplier, and conflation keeps only the latest sample while the
 * collector is still busy. LazyItemDataCollector then writes the results into the two MutableState
 * objects that TariffDetailLazyListDelegate reads.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal suspend fun CoroutineScope.collectLazyItemData(
    viewModel: TariffDetailViewModel,
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    adapter: LazyListAdapter
) {
    snapshotFlow { TariffDetailHolderSupplier(viewModel)() as ru.telvotia.esys.android.common.entity.holder.ReferentialHolder<UiListState<LazyItemData<*>>> }
        .conflate()
        .collect(
            LazyItemDataCollector<Any>(
            this,
            lazyItemDataUiStateState,
            lazyItemDataState,
            adapter
        )
        )
}
