/*
 * Shows a list of connections in a bottom sheet with a top bar, a title and the list. The list
 * composable turns the connections into adapter item data and caches that data in UI storage under
 * a registered id. When the input changes, it recomputes the data on a background dispatcher and
 * feeds the result to a stateful lazy column.
 */
package ru.telvotia.esys.android.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.model.connection.Connection
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyColumn
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyListDelegate

/**
 * As a data class, two sheets with the same id and equal connection lists compare equal.
 */
data class ConnectionsBottomSheet(
    override val id: Int,
    private val connections: List<Connection>,
) : BaseBottomSheet() {

    @Composable

    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(text = stringResource(R.string.connections))
        BottomSheetContent(connections)
    }

    override val logTag: String get() = "CONNECTION_BOTTOM_SHEET"
}


@Composable
fun BottomSheetContent(connections: List<Connection>) {
    val adapter = remember { LazyListAdapter(BottomSheetConnectionDelegate()) }

    val parentId = LocalParentId.current
    val storage = LocalUiDbStorage.current
    val id = rememberRegisteredId(parentId)

    // The computed list state is cached per registered id so it survives recomposition.
    val lazyItemsDataState = remember {
        // On the first composition, the cached state is reused if storage holds one for this id.
        // Otherwise the list is diffed against an empty list and the new state is stored, so a
        // recreated composable starts from the previous items.
        storage.getCachedValue<MutableState<List<LazyItemData<*>>>>(id) ?: mutableStateOf(
            adapter.compareLists(
                connections,
                emptyList()
            )
        ).also {
            storage.setCachedValue(
                id,
                it
            )
        }
    }

    // The effect restarts whenever the connections list changes. conflate keeps only the latest
    // pending value, which is diffed off the main thread against the current items.
    LaunchedEffect(connections, lazyItemsDataState) {
        snapshotFlow {
            ReferentialHolder(connections)
        }.conflate().collect { stocksHolder ->
            lazyItemsDataState.value = withContext(Dispatchers.Default) {
                adapter.compareLists(
                    stocksHolder.data,
                    lazyItemsDataState.value
                )
            }
        }
    }

    // The delegate reads lazyItemData through the state, so the column sees each new diff result
    // without the delegate being rebuilt.
    val delegate1 = remember(connections, lazyItemsDataState) {
        object : StatefulLazyListDelegate {
            override val lazyItemData by lazyItemsDataState
        }
    }

    val decorator = remember {
        DividerDecorator(AppDimens.d0dp)
    }
    val bottomItemSpacer = AppDimens.spacedBy8dp
    StatefulLazyColumn(
        delegate = delegate1,
        verticalArrangement = bottomItemSpacer,
        itemDecorator = decorator,
    )
}
