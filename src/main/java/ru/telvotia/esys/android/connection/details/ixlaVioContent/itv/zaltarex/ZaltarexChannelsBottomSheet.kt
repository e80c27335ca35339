/*
 * Shows a pack's channels in a bottom sheet as a lazy list, with shimmer placeholders while it
 * loads. The list status and the item list live in two MutableStates, reused from the UI storage
 * when already cached under their registered ids. A LaunchedEffect watches getItems() through
 * snapshotFlow and writes both states on each new value. LoadingLazyColumn reads them through a
 * delegate.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.withContext

import zaltarex.dto2.ZaltarexPack

import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.shimmer.ShimmerUtils
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

/**
 * getItems is called once when the cached status is first created and again inside snapshotFlow,
 * so any snapshot state it reads triggers a new update.
 */
class ZaltarexChannelsBottomSheet(
    override val id: Int,
    val zaltarexPack: ZaltarexPack,
    val getItems: () -> UiListState<ZaltarexChannelItem>,
) : BaseBottomSheet() {
    override val logTag: String
        get() = "ZALTAREX_CHANNELS_BOTTOM_SHEET"

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(text = zaltarexPack.name)
        val adapter = remember { LazyListAdapter(ZaltarexChannelAdapterDelegate()) }
        // Reuse the state cached in the UI storage for this id, or create and cache a new one.
        val uiStateStorage = LocalUiDbStorage.current
        val uiStateId = rememberRegisteredId(LocalParentId.current)
        val lazyItemDataUiStateHolder = remember {
            // The first status keeps the current state of getItems() but with an empty list, so
            // the first collected list is compared against nothing.
            uiStateStorage.getCachedValue(uiStateId)
                ?: mutableStateOf(getItems().tryCastToSuccess().mapList { emptyList<LazyItemData<*>>() })
                    .also { uiStateStorage.setCachedValue(uiStateId, it) }
        } as MutableState<UiListState<LazyItemData<*>>>
        val listStorage = LocalUiDbStorage.current
        val listId = rememberRegisteredId(LocalParentId.current)
        val lazyItemDataHolder = remember {
            listStorage.getCachedValue(listId)
                ?: mutableStateOf(emptyList<LazyItemData<*>>())
                    .also { listStorage.setCachedValue(listId, it) }
        } as MutableState<List<LazyItemData<*>>>
        LaunchedEffect(Unit) {
            // conflate drops intermediate values while a slower comparison is still running, so
            // only the latest state is processed next.
            snapshotFlow { ReferentialHolder(getItems()) }
                .conflate()
                .collect { holder ->
                    val data = holder.data
                    var newUiStateValue = lazyItemDataUiStateHolder.value
                    // When no list can be extracted, only the status is updated, with an empty
                    // list, and the item list holder keeps its previous items.
                    if (data.tryExtract() == null) {
                        val state = data.mapList { emptyList<LazyItemData<*>>() }
                        if (state != newUiStateValue) newUiStateValue = state
                    } else {
                        var newListValue = lazyItemDataHolder.value
                        // The comparison runs on the Default dispatcher, taking the new list and
                        // the previously extracted list as its two inputs.
                        withContext(Dispatchers.Default) {
                            val state = data.mapList { list ->
                                adapter.compareLists(
                                    list,
                                    lazyItemDataUiStateHolder.value.tryExtract().orEmpty(),
                                )
                            }
                            // Both values change only when the mapped state differs from the
                            // current one. Otherwise the holders are written back with the values
                            // they already hold.
                            if (state != newUiStateValue) {
                                newUiStateValue = state
                                newListValue = state.extract()
                            }
                        }
                        // The item list is written before the status, on the collector's own
                        // context after withContext returns.
                        lazyItemDataHolder.value = newListValue
                    }
                    lazyItemDataUiStateHolder.value = newUiStateValue
                }
        }
        // The getters read the holders on every access, so the delegate sees the latest values
        // without being rebuilt.
        val delegate = remember(lazyItemDataUiStateHolder, lazyItemDataHolder) {
            object : LoadingLazyListDelegate {
                override val lazyItemData: List<LazyItemData<*>>
                    get() = lazyItemDataHolder.value
                override val lazyItemDataUiState: UiListState<LazyItemData<*>>
                    get() = lazyItemDataUiStateHolder.value
            }
        }
        val shimmer = ShimmerUtils.getRoundedShimmerContent(AppDimens.d56dp)
        LoadingLazyColumn(
            delegate,
            shimmer = {
                Row {
                    // Fills the row with three shimmer cells of equal width, each weighted 1f.
                    repeat(3) {
                        shimmer.Content(Modifier.weight(1f))
                    }
                }
            },
            verticalArrangement = AppDimens.spacedBy8dp,
        )
    }
}
